package expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The delegate used by {@link Expandable} implementations to store the current expanded states of
 * their components.
 *
 * <p>The expanded state will be serialized out to a {@link Bundle}.
 */
public final class ExpandableHelper {

  /**
   * Cast from the Expandable passed in, so an implementation that is not a View fails here with
   * ClassCastException.
   */
  public final View view;

  /**
   * These defaults match the fallbacks restoreState uses when a key is absent.
   */
  public boolean expanded = false;
  public int expandedComponentIdHint = 0;

  public ExpandableHelper(Expandable expandable) {
    this.view = (View) expandable;
  }

  /** Lets a {@link CoordinatorLayout} parent know about a change of this view. */
  public final void notifyParentLayout() {
    ViewParent parent = view.getParent();
    // Only a direct CoordinatorLayout parent is told. Any other parent, or no parent, makes this a
    // no-op.
    if (parent instanceof CoordinatorLayout) {
      CoordinatorLayout parentCoordinatorLayout = (CoordinatorLayout) parent;
      parentCoordinatorLayout.dispatchDependentViewsChanged(view);
    }
  }

  /**
   * @return the ID hint of the component that should be expanded.
   */
  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  /**
   * Returns the current expanded state.
   *
   * @return {@code true} if the component is expanded, otherwise {@code false}.
   */
  public boolean isExpanded() {
    return expanded;
  }

  /** Restores the expanded state from a {@link Bundle}; an expanded state is reported to the parent. */
  public void restoreState(Bundle bundle) {
    // These keys must match the ones written by saveState.
    expanded = bundle.getBoolean("expanded", false);
    expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
    // A collapsed restore sends nothing to the parent.
    if (expanded) {
      notifyParentLayout();
    }
  }

  /** Returns a {@link Bundle} with the expanded state. */
  public Bundle saveState() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return bundle;
  }

  /**
   * Sets the ID hint of the component that should be expanded.
   */
  public void setExpandedComponentIdHint(int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }
}

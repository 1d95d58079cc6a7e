/*
 * Maps an inflated layout onto NotificationBinding. mapBindings places the root in slot 0 and the
 * six id-mapped views in slots 1 to 6. The constructor casts each slot, clears the root tag,
 * attaches the binding with setRootTag and calls invalidateAll. No variables are bound, so
 * mDirtyFlags is the only state and executeBindings just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NotificationBindingImpl extends NotificationBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  // view id -> index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(app.ids.ViewIds.imgNotification, 1);
    sViewsWithIds.put(app.ids.ViewIds.tvTitle, 2);
    sViewsWithIds.put(app.ids.ViewIds.tvSubTitle, 3);
    sViewsWithIds.put(app.ids.ViewIds.btnPrimary, 4);
    sViewsWithIds.put(app.ids.ViewIds.btnSecondary, 5);
    sViewsWithIds.put(app.ids.ViewIds.spaceBottom, 6);
  }

  /**
   * The root here is a FrameLayout, so slot 0 must hold one or the constructor's cast throws.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1L;

  public NotificationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public NotificationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The btnPrimary view sits in slot 4 and must be an AppCompatButton, while slot 5 for
    // btnSecondary is cast only to AppCompatTextView.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (Space) bindings[6]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's view has already been read from slot 0, so its tag can be cleared before
    // setRootTag runs.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}

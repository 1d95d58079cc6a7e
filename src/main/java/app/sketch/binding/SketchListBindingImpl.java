/*
 * Binds the list layout, which has no expressions. The constructor takes the RecyclerView from
 * slot 0, clears its tag and registers the binding on the root. The dirty mask is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.sketch.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class SketchListBindingImpl extends SketchListBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * With no id table, mapBindings fills the single slot from the root's tag alone.
   */
  public static final SparseIntArray VIEW_IDS = null;

  /**
   * -1 keeps hasPendingBindings true until the first pass.
   */
  public long dirtyFlags = -1;

  public SketchListBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 1, INCLUDES, VIEW_IDS));
  }

  public SketchListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (RecyclerView) bindings[0]);

    this.recyclerView.setTag(null);

    setRootTag(view);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
    public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}

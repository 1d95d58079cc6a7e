/*
 * Binding implementation for a palette cell that has no variables. Only the root is mapped, and
 * one dirty bit tracks whether a pass is due; the pass itself binds nothing.
 */
package sketchbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemSketchColorBindingImpl extends ItemSketchColorBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

  public static final SparseIntArray VIEW_IDS = null;

  public final View mboundView0;

  /**
   * The -1 initial value marks every bit dirty until invalidateAll narrows it to the single bit 1.
   */
  public long dirtyFlags = -1;

  public ItemSketchColorBindingImpl(DataBindingComponent bindingComponent, View view) {
    // One slot is mapped, slot 0 for the root; both INCLUDES and VIEW_IDS are null, so nothing
    // else is found.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 1, INCLUDES, VIEW_IDS));
  }

  public ItemSketchColorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(view);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Nonzero means pending; executeBindings is the only method here that resets it.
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
    // Called after the flag is set inside the lock, so the rebind finds the cell dirty.
    requestRebind();
  }

  @Override
    public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}

/*
 * Builds a variable-free binding whose RecyclerView is slot 1, found by id, and whose root
 * LinearLayout is slot 0. executeBindings only clears the flags, so hasPendingBindings is true
 * just between construction or invalidateAll and the next pass.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources6.ViewIds;

public class MirrorPreviewsBindingImpl extends MirrorPreviewsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.recyclerViewMirrorPreviews, 1);
  }

  public final LinearLayout rootLayout;

  /**
   * Starts at -1 so the binding reports pending work even before invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public MirrorPreviewsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 2 slots, the root at 0 and the RecyclerView at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
        sIncludes, sViewsWithIds));
  }

  public MirrorPreviewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // With no variables there is nothing to push to the views, so a pass only resets the flag.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single flag bit. Any non-zero value makes hasPendingBindings() return true until executeBindings() clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}

/*
 * Binding for a layout with one RecyclerView, found by id inside a root LinearLayout. It binds no
 * values: setPresenter only stores the DripPanelState, and executeBindings just clears the dirty
 * bits, so hasPendingBindings turns false after one pass.
 */
package app.drip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DripRecyclerBindingImpl extends DripRecyclerBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The list fills slot 1 of the two-slot array; slot 0 is the root layout, whose tag is
    // cleared.
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.dripdRecyclerView, 1);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public DripRecyclerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public DripRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public void setPresenter(@Nullable drip.state.DripPanelState Presenter) {
    // No dirty bit is set and no rebind is requested, so storing a presenter changes no view.
    this.mPresenter = Presenter;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing reads mPresenter here; the pass only resets the flag that invalidateAll set.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}

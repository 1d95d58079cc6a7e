package sketchbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.elvalia.imagesketchlib.ViewIds;

import databinding.ItemSketchBackgroundBinding;

/**
 * The view state is only held for the holder's click; the image is loaded by the holder, so a binding pass sets
 * nothing. Bits 0x1 (view state) and 0x2 (invalidate all).
 */
public class ItemSketchBackgroundBindingImpl extends ItemSketchBackgroundBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Tagged root is slot 0; the image goes to slot 1 by id.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Slot 1 must match the bindings[1] cast in the constructor; slot 0 is the root.
    VIEW_IDS.put(ViewIds.imageView, 1);
  }

  public final View mboundView0;

  public long dirtyFlags = -1;

  public ItemSketchBackgroundBindingImpl(DataBindingComponent bindingComponent, View view) {
    // Two slots: the root and the image.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
  }

  public ItemSketchBackgroundBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (ImageView) bindings[1]);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);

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
      // Sets only the invalidate-all bit, replacing a pending view-state bit.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setViewState(colors.ColorItemViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      // OR-ing keeps a pending invalidate-all bit set alongside the view-state bit.
      dirtyFlags |= 0x1L;
    }
    // Schedules a pass even though it binds nothing; hasPendingBindings stays true until that pass
    // runs.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears both bits; no view is updated from the view state.
      this.dirtyFlags = 0;
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

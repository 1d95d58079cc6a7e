/*
 * Binds a single SketchModeView root to a SketchModeItem, applying its image size, color filter
 * and drawable resource through static adapters. The view and the mSketchModel field come from
 * SketchBindingBase; this class adds the dirty mask. setSketchModel sets bit 0x1 and invalidateAll
 * writes 0x2. executeBindings snapshots and clears the mask under the lock, reads the three values
 * and applies them if either bit was set.
 */
package app.sketch.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.elvalia.imagesketchlib.sketchmodeview.SketchModeView;

public class SketchModeViewBinding extends SketchBindingBase {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Null because the only view, slot 0, is the root found by its tag.
   */
  public static final SparseIntArray VIEW_IDS = null;

  public long dirtyFlags = -1;

  public SketchModeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 1, INCLUDES, VIEW_IDS));
  }

  public SketchModeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (SketchModeView) bindings[0]);

    this.sketchModeView.setTag(null);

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
      // This replaces any pending model bit. executeBindings checks both bits together, so the
      // item is still applied.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setSketchModel(com.elvalia.imagesketchlib.sketchmodelayout.SketchModeItem SketchModel) {
    this.mSketchModel = SketchModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.elvalia.imagesketchlib.SketchConstants.fourthCode);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.elvalia.imagesketchlib.sketchmodelayout.SketchModeItem sketchModel = mSketchModel;
    int imageSize = 0;
    int drawable = 0;
    int colorFilter = 0;

    // Example: a pass right after construction sees mask 2, and with no item the adapters get 0
    // for size, filter and drawable.
    if ((dirtyFlags & 0x3L) != 0) {



        if (sketchModel != null) {
          // read SketchModel.getImageSize()
          imageSize = sketchModel.getImageSize();
          // read SketchModel.getDrawableRes()
          drawable = sketchModel.getDrawableRes();
          // read SketchModel.getColorFilter()
          colorFilter = sketchModel.getColorFilter();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      sketchadapters.SketchModeViewAdapters.setImageSize(this.sketchModeView, imageSize);
      sketchadapters.SketchModeViewAdapters.setColorFilter(this.sketchModeView, colorFilter);
      sketchadapters.SketchModeViewAdapters.setDrawableRes(this.sketchModeView, drawable);

    }
  }

  /* flag mapping
      flag 0 (0x1L): SketchModel
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

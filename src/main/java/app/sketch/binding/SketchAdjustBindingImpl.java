/*
 * Binds the sketch adjust layout, whose only expression sets the sketch image's corner radius from
 * a dimension resource. The constructor maps five views, tags the root and calls invalidateAll,
 * which sets bit 0x1 and schedules a rebind. executeBindings takes and clears the mask under the
 * lock, then applies the radius only if that bit was set.
 */
package app.sketch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.imagesketchlib.Dimens;
import com.elvalia.imagesketchlib.ViewIds;

public class SketchAdjustBindingImpl extends SketchAdjustBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // These ids fill slots 2 to 4. Slot 0 (the holder layout root) and slot 1 (the sketch image)
    // come from view tags, which the constructor clears afterwards.
    VIEW_IDS.put(ViewIds.frameSketchAdjustHolder, 2);
    VIEW_IDS.put(ViewIds.viewSketchSelectedStroke, 3);
    VIEW_IDS.put(ViewIds.imgSketchAdjust, 4);
  }

  public long dirtyFlags = -1;

  public SketchAdjustBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
  }

  public SketchAdjustBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (FrameLayout) bindings[2], (AppCompatImageView) bindings[4] , (ShapeableImageView) bindings[1]
      , (FrameLayout) bindings[0], (View) bindings[3]);

    this.imgSketch.setTag(null);
    this.holderLayout.setTag(null);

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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Bit 0x1 comes from invalidateAll or from the initial -1. With a zero mask the radius is left
    // as it is.
    if ((dirtyFlags & 0x1L) != 0) {

      // getDimension returns the size already converted to pixels as a float.
      app.ui.binding4.ViewCornerUtil.setCornerRadius(this.imgSketch, imgSketch.getResources().getDimension(Dimens.modeCornerRadius));
    }
  }
}

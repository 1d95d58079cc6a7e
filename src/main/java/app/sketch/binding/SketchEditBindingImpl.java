/*
 * Binds the sketch edit layout to a SketchEditViewState, tinting the primary and secondary images
 * with colors the state gives for the root's context. setModel and invalidateAll mark bits in a
 * dirty mask under the binding's lock and ask for a rebind. executeBindings later snapshots and
 * clears the mask, reads both colors from the model and passes them to the tint adapter. The other
 * five views are only mapped, never bound.
 */
package app.sketch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagesketchlib.ViewIds;
import com.elvalia.imagesketchlib.progresscontroller.ProgressControllerLayout;

import app.ui.binding4.ImageViewBindingAdapters;

public class SketchEditBindingImpl extends SketchEditBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    // Ids fill slots 3 to 7. Slots 0 to 2 (the root options layout and the primary and secondary
    // images) are found by view tags, and the constructor clears those tags.
    VIEW_IDS.put(ViewIds.clearHolder, 3);
    VIEW_IDS.put(ViewIds.paintHolder, 4);
    VIEW_IDS.put(ViewIds.imgBack, 5);
    VIEW_IDS.put(ViewIds.sketchRecyclerView, 6);
    VIEW_IDS.put(ViewIds.progressControllerLayout, 7);
  }
  public long dirtyFlags = -1;

  public SketchEditBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
  }
  public SketchEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[3]
      , (AppCompatImageView) bindings[5]
      , (AppCompatImageView) bindings[1]
      , (AppCompatImageView) bindings[2]
      , (LinearLayout) bindings[0]
      , (FrameLayout) bindings[4]
      , (ProgressControllerLayout) bindings[7]
      , (RecyclerView) bindings[6]
      );

    this.imgPrimary.setTag(null);
    this.imgSecondary.setTag(null);
    this.optionsLayout.setTag(null);

    setRootTag(root);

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
      // Bit 0x2 means invalidate all. Writing it replaces any pending model bit, which is harmless
      // because executeBindings tests both bits together.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setModel(com.elvalia.imagesketchlib.editview.SketchEditViewState Model) {
    this.mModel = Model;
    synchronized(this) {
      // OR keeps an invalidate-all bit that is still pending.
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
    com.elvalia.imagesketchlib.editview.SketchEditViewState model = mModel;
    int imgPrimary = 0;
    int imgSecondary = 0;

    // Example: right after construction the mask is 2, and 2 & 3 is 2, so the tints are set even
    // with no model. With a null model both colors stay 0.
    if ((dirtyFlags & 0x3L) != 0) {



        if (model != null) {
          // read model.getPrimaryColor(getRoot().getContext())
          imgPrimary = model.getPrimaryColor(getRoot().getContext());
          // read model.getSecondaryColor(getRoot().getContext())
          imgSecondary = model.getSecondaryColor(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewBindingAdapters.setTintColor(this.imgPrimary, imgPrimary);
      ImageViewBindingAdapters.setTintColor(this.imgSecondary, imgSecondary);
    }
  }

  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

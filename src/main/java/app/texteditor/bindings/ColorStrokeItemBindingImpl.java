/*
 * Binds a stroke colour item, made of a root and two shaped images, to a StrokeColorController.
 * Setting the controller sets bit 0x1 and schedules a rebind. executeBindings then copies the
 * controller's visibility to the first image and its drawable to the second. Bit 0x2, from
 * invalidateAll, also sets the same corner radius on both images from a dimension resource.
 */
package app.texteditor.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.DimenRes;

public class ColorStrokeItemBindingImpl extends ColorStrokeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no lookup by id, so every slot comes from the layout's mapped views.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.google.android.material.imageview.ShapeableImageView mboundView1;
    public final com.google.android.material.imageview.ShapeableImageView mboundView2;
    public final android.widget.RelativeLayout mboundView0;

    public ColorStrokeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots for the root and two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ColorStrokeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone reaches both the 0x3 and the 0x2 blocks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The controller is accepted under BR.controller only; other ids return false.
        if (BR.controller == variableId) {
            setStrokeController((com.elvalia.texteditorlib.ui.view.color.stroke.StrokeColorController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrokeController(com.elvalia.texteditorlib.ui.view.color.stroke.StrokeColorController StrokeController) {
        this.strokeController = StrokeController;
        synchronized(this) {
            // Bit 0x1 refreshes visibility and drawable, not the corner radius.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock keeps a concurrent setter's bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalia.texteditorlib.ui.view.color.stroke.StrokeColorController strokeController = this.strokeController;
        // A null controller leaves visibility 0 (View.VISIBLE) and a null drawable.
        int strokeControllerVisibility = 0;
        android.graphics.drawable.Drawable strokeControllerGetDrawable = null;

        // Example: flags 0x1 give 0x1 & 0x3 = 0x1, so the controller is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (strokeController != null) {
                    // read strokeController.getDrawable(getRoot().getContext())
                    strokeControllerGetDrawable = strokeController.getDrawable(getRoot().getContext());
                    // read strokeController.getVisibility()
                    strokeControllerVisibility = strokeController.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(strokeControllerVisibility);
            adapters.ImageBindingAdapter.setImage(this.mboundView2, strokeControllerGetDrawable);
        }
        // Example: flags 0x1 give 0x1 & 0x2 = 0, so the radius is applied only after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // getDimension returns pixels as a float, and both images get the same value.
            com.elvalia.texteditorlib.ui.util.binding.CornerRadiusBindingAdapter.setCornerRadius(this.mboundView1, this.mboundView1.getResources().getDimension(DimenRes.size_color_stroke_item_radius));
            com.elvalia.texteditorlib.ui.util.binding.CornerRadiusBindingAdapter.setCornerRadius(this.mboundView2, this.mboundView2.getResources().getDimension(DimenRes.size_color_stroke_item_radius));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}

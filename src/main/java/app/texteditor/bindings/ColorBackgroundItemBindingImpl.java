/*
 * Binds a background colour item of three views, a root and two shaped images, to a
 * BackgroundColorController. Setting the controller sets bit 0x1 and schedules a rebind.
 * executeBindings then shows the controller's drawable in the second image and applies its
 * visibility to the first. Bit 0x2, set only by invalidateAll, adds a pass that gives both images
 * the same corner radius from a dimension resource.
 */
package app.texteditor.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.DimenRes;

public class ColorBackgroundItemBindingImpl extends ColorBackgroundBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id, so all three slots come from the layout's mapped
     * views.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.google.android.material.imageview.ShapeableImageView mboundView1;
    public final com.google.android.material.imageview.ShapeableImageView mboundView2;
    public final android.widget.RelativeLayout mboundView0;

    public ColorBackgroundItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root and the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ColorBackgroundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // 0x2 on its own reaches both blocks, since 0x2 & 0x3 and 0x2 & 0x2 are both
                // non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The controller is accepted under BR.controller; any other id returns false and stores
        // nothing.
        if (BR.controller == variableId) {
            setBackgroundController((com.elvalia.texteditorlib.ui.view.color.background.BackgroundColorController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackgroundController(com.elvalia.texteditorlib.ui.view.color.background.BackgroundColorController BackgroundController) {
        this.backgroundController = BackgroundController;
        synchronized(this) {
            // Only bit 0x1 is added, so the corner radius pass does not run for a new controller.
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
            // Snapshot and clear happen under one lock, so a concurrent setter's bit survives for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalia.texteditorlib.ui.view.color.background.BackgroundColorController backgroundController = this.backgroundController;
        // Defaults used when the controller is null: visibility 0 (View.VISIBLE) and a null
        // drawable.
        int backgroundControllerVisibility = 0;
        android.graphics.drawable.Drawable backgroundControllerGetDrawable = null;

        // Example: after setBackgroundController the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // the controller is read and both images update.
        if ((dirtyFlags & 0x3L) != 0) {

                if (backgroundController != null) {
                    // read backgroundController.getDrawable(getRoot().getContext())
                    backgroundControllerGetDrawable = backgroundController.getDrawable(getRoot().getContext());
                    // read backgroundController.getVisibility()
                    backgroundControllerVisibility = backgroundController.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(backgroundControllerVisibility);
            adapters.ImageBindingAdapter.setImage(this.mboundView2, backgroundControllerGetDrawable);
        }
        // With flags 0x1, 0x1 & 0x2 = 0, so this block is skipped; it runs only after
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // getDimension returns the dimension in pixels as a float, and the same value is
            // applied to both images.
            com.elvalia.texteditorlib.ui.util.binding.CornerRadiusBindingAdapter.setCornerRadius(this.mboundView1, this.mboundView1.getResources().getDimension(DimenRes.size_color_background_item_radius));
            com.elvalia.texteditorlib.ui.util.binding.CornerRadiusBindingAdapter.setCornerRadius(this.mboundView2, this.mboundView2.getResources().getDimension(DimenRes.size_color_background_item_radius));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}

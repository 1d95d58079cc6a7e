/*
 * Binds a font colour item of a root and two shaped images to a FontColorController. A new
 * controller sets bit 0x1. executeBindings then applies the controller's visibility to the first
 * image and its drawable to the second. Bit 0x2 comes only from invalidateAll and also rounds both
 * images with a corner radius read from a dimension resource.
 */
package app.texteditor.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.resources3.DimenRes;

public class ColorFontItemBindingImpl extends ColorFontBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is found by id; all three slots come from the layout's mapped views.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final com.google.android.material.imageview.ShapeableImageView mboundView1;
    public final com.google.android.material.imageview.ShapeableImageView mboundView2;
    public final android.widget.RelativeLayout mboundView0;

    public ColorFontItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root at 0 and the images at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ColorFontItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // 0x2 triggers both the controller block (mask 0x3) and the radius block (mask
                // 0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Uses BR.controller as its id; any other id leaves the binding unchanged and returns
        // false.
        if (BR.controller == variableId) {
            setFontController((com.elvalia.texteditorlib.ui.view.color.font.FontColorController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontController(com.elvalia.texteditorlib.ui.view.color.font.FontColorController FontController) {
        this.fontController = FontController;
        synchronized(this) {
            // Marks only the controller-driven views; the corner radius is not reapplied.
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
            // Takes and clears the flags under the lock that the setters also use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elvalia.texteditorlib.ui.view.color.font.FontColorController fontController = this.fontController;
        // Defaults for a null controller: visibility 0 (View.VISIBLE) and no drawable.
        int fontControllerVisibility = 0;
        android.graphics.drawable.Drawable fontControllerGetDrawable = null;

        // Example: flags 0x1 after setFontController give 0x1 & 0x3 = 0x1, so the controller is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (fontController != null) {
                    // read fontController.getDrawable(getRoot().getContext())
                    fontControllerGetDrawable = fontController.getDrawable(getRoot().getContext());
                    // read fontController.getVisibility()
                    fontControllerVisibility = fontController.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(fontControllerVisibility);
            adapters.ImageBindingAdapter.setImage(this.mboundView2, fontControllerGetDrawable);
        }
        // Example: flags 0x1 give 0x1 & 0x2 = 0, so radius is set only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // getDimension yields a pixel float; both images share it.
            com.elvalia.texteditorlib.ui.util.binding.CornerRadiusBindingAdapter.setCornerRadius(this.mboundView1, this.mboundView1.getResources().getDimension(DimenRes.size_color_font_item_radius));
            com.elvalia.texteditorlib.ui.util.binding.CornerRadiusBindingAdapter.setCornerRadius(this.mboundView2, this.mboundView2.getResources().getDimension(DimenRes.size_color_font_item_radius));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one color picker item. setColorModel() or setVariable() stores the model, sets dirty bit 1
 * and requests a rebind. executeBindings() later pulls the outer, inner and stroke drawables and
 * the alpha from the model into the item's four views. The dirty flags are shared between those
 * callers and the rebind pass, so every read or write of them happens under the binding's lock.
 */
package app.portrait.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;

import com.elvalia.portraitlib.BindingIds;
import com.elvalia.portraitlib.view.portrait.selection.color.ColorPickerItemViewState;

/**
 * Bits: 1 color model changed, 2 initial pass; mask 3 in executeBindings() reacts to either.
 */
public class ColorSelectionItemBinding extends ColorSelectionBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP = null;

    public final AppCompatImageView borderImage;

    public final AppCompatImageView checkImage;

    public final View colorView;
    public long dirtyFlags;

    public final RelativeLayout itemLayout;

    public ColorSelectionItemBinding(DataBindingComponent component, View view) {
        // VIEW_ID_MAP is null, so mapBindings finds all four views by their binding tags, at
        // indexes 0 to 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEW_ID_MAP));
    }

    public ColorSelectionItemBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.itemLayout = (RelativeLayout) views[0];
        this.itemLayout.setTag(null);
        this.colorView = (View) views[1];
        this.colorView.setTag(null);
        this.checkImage = (AppCompatImageView) views[2];
        this.checkImage.setTag(null);
        this.borderImage = (AppCompatImageView) views[3];
        this.borderImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setColorModel(ColorPickerItemViewState colorPickerItemViewState) {
        this.mColorModel = colorPickerItemViewState;
        // The model is stored before the bit is set under the lock. So a pass that reads bit 1
        // under the same lock also reads this model.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.colorModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.colorModel == variableId) {
            // Returns true so the caller knows colorModel belongs to this layout; any other id
            // returns false. A value of another type fails the cast with ClassCastException.
            setColorModel((ColorPickerItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        Drawable colorDrawable;
        float alpha;
        Drawable borderDrawable;
        Drawable checkDrawable;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called during this pass leaves
            // its bit for the next pass instead of having it wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ColorPickerItemViewState colorPickerItemViewState = this.mColorModel;
        long changed = flags & 3;
        // With no model, every view gets a default. For example, a null model after
        // invalidateAll() gives flags 2 and changed 2, so alpha 0 and three null drawables are
        // applied.
        if (changed == 0 || colorPickerItemViewState == null) {
            colorDrawable = null;
            alpha = 0.0f;
            borderDrawable = null;
            checkDrawable = null;
        } else {
            // The outer drawable goes to colorView, the stroke drawable to checkImage and the
            // inner drawable to borderImage. Both context-based getters use the root view's
            // context.
            colorDrawable = colorPickerItemViewState.getOuterDrawable(getRoot().getContext());
            alpha = colorPickerItemViewState.getAlpha();
            borderDrawable = colorPickerItemViewState.getInnerDrawable();
            checkDrawable = colorPickerItemViewState.getStrokeDrawable(getRoot().getContext());
        }
        if (changed != 0) {
            // setAlpha is only applied when ViewDataBinding.getBuildSdkInt() reports 11 or higher; below that the alpha is
            // computed and discarded.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.itemLayout.setAlpha(alpha);
            }
            // Each drawable is set through ImageBindingAdapter, including null when there is no
            // model.
            ImageBindingAdapter.setDrawable(this.colorView, colorDrawable);
            ImageBindingAdapter.setDrawable(this.checkImage, checkDrawable);
            ImageBindingAdapter.setDrawable(this.borderImage, borderDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Initial pass uses bit 2 only, which still passes the mask 3 check in executeBindings().
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

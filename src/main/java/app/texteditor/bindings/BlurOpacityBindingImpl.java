/*
 * Fills BlurOpacityBinding from an inflated seven-view layout and gives both seek bars the same
 * thumb drawable. It has no variables, and its only dirty bit, 0x1, comes from invalidateAll. So
 * the thumbs are set on the first executeBindings and set again only after a later invalidateAll.
 */
package app.texteditor.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.DrawableIds;
import app.resources3.ViewIds;

import drawables.ThumbDrawableLoader;

public class BlurOpacityBindingImpl extends BlurOpacityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids place the four text views in slots 3 to 6; slots 0 to 2 hold the root and the two
     * seek bars.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.textViewBlur, 3);
        sViewsWithIds.put(ViewIds.textViewBlurValue, 4);
        sViewsWithIds.put(ViewIds.textViewOpacity, 5);
        sViewsWithIds.put(ViewIds.textViewOpacityValue, 6);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public BlurOpacityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BlurOpacityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match each slot's view type, and the order follows the parent constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of the root and both seek bars after mapping; the text views found by id
        // are left as they are.
        this.mboundView0.setTag(null);
        this.blurSeekBar.setTag(null);
        this.opacitySeekBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first executeBindings applies the thumbs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports pending work while bit 0x1 is still set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so thumbs are not reloaded on any other path.
        if ((dirtyFlags & 0x1L) != 0) {

            // Each seek bar loads the drawable with its own Context, so each gets the result of
            // its own getDrawable call.
            this.blurSeekBar.setThumb(ThumbDrawableLoader.getDrawable(this.blurSeekBar.getContext(), DrawableIds.ic_thumb_drawable));
            this.opacitySeekBar.setThumb(ThumbDrawableLoader.getDrawable(this.opacitySeekBar.getContext(), DrawableIds.ic_thumb_drawable));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

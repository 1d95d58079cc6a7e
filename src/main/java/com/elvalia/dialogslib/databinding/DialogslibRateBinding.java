/*
 * Binds the rating dialog layout by mapping the star and submit views by id, keeping the
 * StarRating and redrawing the stars from it. setRating and invalidateAll set dirty bits under a
 * lock and ask for a rebind. executeBindings clears the bits and recomputes every star's selected
 * state, so even a single change always redraws all five.
 */
package com.elvalia.dialogslib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.dialogslib.R;

import ratemodel.StarRating;

/**
 * Binding of dialogslib_rate: the five stars and the submit button; a star is selected when its index is at most the
 * rating's value, so no star is selected for -1.
 */
public class DialogslibRateBinding extends ViewDataBinding {

    /**
     * These are local slots 1 to 6 in the array built by mapBindings. Slot 0 is the root, which is
     * why the constructor asks for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.star1, 1);
        sViewsWithIds.put(R.id.star2, 2);
        sViewsWithIds.put(R.id.star3, 3);
        sViewsWithIds.put(R.id.star4, 4);
        sViewsWithIds.put(R.id.star5, 5);
        sViewsWithIds.put(R.id.buttonSubmit, 6);
    }

    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final Button buttonSubmit;

    private StarRating mRating;
    /**
     * All bits start set, so a binding is pending before any setter runs. Bit 0x1 marks a new
     * rating and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public DialogslibRateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogslibRateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        star1 = (ImageView) bindings[1];
        star2 = (ImageView) bindings[2];
        star3 = (ImageView) bindings[3];
        star4 = (ImageView) bindings[4];
        star5 = (ImageView) bindings[5];
        buttonSubmit = (Button) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public StarRating getRating() {
        return mRating;
    }

    public void setRating(StarRating rating) {
        mRating = rating;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The rating can't be set through the generic variable path; setRating is the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        int value = mRating != null ? mRating.getValue() : -1;
        ImageView[] stars = {star1, star2, star3, star4, star5};
        for (int i = 0; i < stars.length; i++) {
            // Index i is 0-based. A value of 2 selects star1, star2 and star3, and a value of 4 or
            // more selects all five.
            stars[i].setSelected(i <= value);
        }
    }
}

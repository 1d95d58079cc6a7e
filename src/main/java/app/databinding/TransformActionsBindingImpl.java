/*
 * Concrete binding for the transform actions layout, which binds no values. The constructor takes
 * five mapped views, gives four rows to the base class and marks everything dirty. executeBindings
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids2.ViewIds;

public class TransformActionsBindingImpl extends TransformActionsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the tagged root, and the rows found by ID fill slots 1 to 4: crop, transform,
        // rotate, flip.
        sparseIntArray.put(ViewIds.layoutActionCrop, 1);
        sViewsWithIds.put(ViewIds.layoutActionTransform, 2);
        sViewsWithIds.put(ViewIds.layoutActionRotate, 3);
        sViewsWithIds.put(ViewIds.layoutActionFlip, 4);
    }

    public TransformActionsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public TransformActionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are passed as 1, 4, 3, 2 to match the base order crop, flip, rotate, transform.
        super(bindingComponent, view, 0, (LinearLayout) objArr[1], (LinearLayout) objArr[4], (LinearLayout) objArr[3], (LinearLayout) objArr[2]);
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // Only the root carries a binding tag to clear, because the rows were located by ID.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no expressions there is no view work here, only resetting the flags so that
        // hasPendingBindings() returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit set here is the invalidate-all flag, which makes hasPendingBindings() true until executeBindings()
            // runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

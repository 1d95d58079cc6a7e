/*
 * Concrete binding for the effects actions layout, which binds no values. mapBindings gathers the
 * root and three rows found by ID, and the constructor hands the rows to the base class and marks
 * everything dirty. executeBindings then only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids2.ViewIds;

public class EffectActionsBindingImpl extends EffectActionsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 belongs to the tagged root, so the ID-mapped rows take slots 1 to 3 of the
        // four-slot array built by mapBindings.
        sparseIntArray.put(ViewIds.layoutActionMotion, 1);
        sViewsWithIds.put(ViewIds.layoutActionGlitch, 2);
        sViewsWithIds.put(ViewIds.layoutActionMirror, 3);
    }

    public EffectActionsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public EffectActionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are reordered to match the base constructor's glitch, mirror, motion order: slot
        // 2, then slot 3, then slot 1.
        super(bindingComponent, view, 0, (LinearLayout) objArr[2], (LinearLayout) objArr[3], (LinearLayout) objArr[1]);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

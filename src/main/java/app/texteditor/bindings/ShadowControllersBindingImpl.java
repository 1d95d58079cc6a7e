/*
 * Fills ShadowControllersBinding from a five-slot layout: the root LinearLayout, a TabLayout and
 * three shadow controller views. It binds no values, so a rebind only clears the dirty flag set by
 * invalidateAll.
 */
package app.texteditor.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.ViewIds;

public class ShadowControllersBindingImpl extends ShadowControllersBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots by id: 1 tab layout, 2 adjust controller, 3 position controller, 4 colour selection
     * view; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.tabLayoutTextController, 1);
        sViewsWithIds.put(ViewIds.shadowAdjustControllerView, 2);
        sViewsWithIds.put(ViewIds.shadowPositionControllerView, 3);
        sViewsWithIds.put(ViewIds.shadowColorSelectionView, 4);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ShadowControllersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShadowControllersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of index order to match the parent's parameters (2, 4, 3, 1), so
        // each cast must agree with the view type in that slot.
        super(bindingComponent, root, 0
            , (com.elvalia.texteditorlib.ui.view.shadow.adjust.ShadowAdjustControllerView) bindings[2]
            , (com.elvalia.texteditorlib.ui.view.shadow.color.ShadowColorSelectionView) bindings[4]
            , (com.elvalia.texteditorlib.ui.view.shadow.position.ShadowPositionControllerView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the first executeBindings.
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
        // No observable fields are tracked, so no change reaches here.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass binds nothing and only resets mDirtyFlags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

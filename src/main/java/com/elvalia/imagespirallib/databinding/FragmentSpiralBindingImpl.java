/*
 * Both state objects reach the binding through setViewState, setSaveViewState or setVariable by BR
 * id. Each setter stores the value, marks the binding dirty and requests a rebind. executeBindings
 * then recomputes the visibility of the progress layout and the seek bar from the latest pair. A
 * single dirty bit covers everything, so any change redoes the whole binding.
 */
package com.elvalia.imagespirallib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

import com.elvalia.imagespirallib.BR;
import com.elvalia.imagespirallib.R;
import com.elvalia.imagespirallib.SaveViewState;
import com.elvalia.imagespirallib.selection.ImageSpiralSelectionView;
import com.elvalia.imagespirallib.spiralview.ImageSpiralView;
import com.elvalia.imagespirallib.state.SpiralViewState;

/**
 * Binds the spiral screen's state: the progress shows while the catalogue, a spiral or the save is loading, and the
 * colour seek bar only for a spiral whose colour can be edited.
 */
public class FragmentSpiralBindingImpl extends FragmentSpiralBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, and slots 1 to 6
     * are the indices the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.buttonAction, 1);
        sViewsWithIds.put(R.id.buttonSave, 2);
        sViewsWithIds.put(R.id.layoutProgress, 3);
        sViewsWithIds.put(R.id.seekBarColorEditing, 4);
        sViewsWithIds.put(R.id.spiralSelectionView, 5);
        sViewsWithIds.put(R.id.spiralView, 6);
    }

    /**
     * Any nonzero value means a rebind is pending; it starts at -1 and invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSpiralBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSpiralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3],
                (SeekBar) bindings[4], (ImageSpiralSelectionView) bindings[5], (ImageSpiralView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass binds with both states null: the progress layout is GONE and the seek bar
        // INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        boolean variableSet = true;
        if (BR.viewState == variableId) {
            setViewState((SpiralViewState) variable);
        } else if (BR.saveViewState == variableId) {
            setSaveViewState((SaveViewState) variable);
        } else {
            // An unknown id returns false so the caller knows this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (0 is passed as the field count), so only the setters
        // trigger a rebind.
        return false;
    }

    @Override
    public void setViewState(SpiralViewState viewState) {
        // The value is stored before the flag is set, so the rebind it requests reads the new
        // value.
        mViewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setSaveViewState(SaveViewState saveViewState) {
        mSaveViewState = saveViewState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the states are read, so a setter called during the pass
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        SpiralViewState viewState = mViewState;
        SaveViewState saveViewState = mSaveViewState;
        // The progress shows when either state is loading; a null state counts as not loading.
        boolean loading = (viewState != null && viewState.isLoading())
                || (saveViewState != null && saveViewState.isSaving());
        layoutProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the seek bar's space in the layout when it is hidden.
        seekBarColorEditing.setVisibility(viewState != null && viewState.isColorEditable() ? View.VISIBLE : View.INVISIBLE);
    }
}

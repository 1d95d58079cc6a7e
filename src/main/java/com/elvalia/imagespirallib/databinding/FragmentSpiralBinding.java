/*
 * An abstract data binding for the spiral screen. The constructor stores the views of
 * fragment_spiral, and a subclass implements the two setters for the view state and the save
 * state. The getters return the protected fields, which stay null until a subclass's setter
 * assigns them.
 */
package com.elvalia.imagespirallib.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.elvalia.imagespirallib.SaveViewState;
import com.elvalia.imagespirallib.selection.ImageSpiralSelectionView;
import com.elvalia.imagespirallib.spiralview.ImageSpiralView;
import com.elvalia.imagespirallib.state.SpiralViewState;

/**
 * Views and variables of the spiral screen (fragment_spiral).
 */
public abstract class FragmentSpiralBinding extends ViewDataBinding {

    public final View buttonAction;

    public final View buttonSave;

    public final View layoutProgress;

    public final SeekBar seekBarColorEditing;

    public final ImageSpiralSelectionView spiralSelectionView;

    public final ImageSpiralView spiralView;

    protected SpiralViewState mViewState;

    protected SaveViewState mSaveViewState;

    protected FragmentSpiralBinding(Object bindingComponent, View root, int localFieldCount, View buttonAction,
            View buttonSave, View layoutProgress, SeekBar seekBarColorEditing,
            ImageSpiralSelectionView spiralSelectionView, ImageSpiralView spiralView) {
        // localFieldCount is the number of observable fields the subclass tracks, and it is passed
        // on to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.buttonAction = buttonAction;
        this.buttonSave = buttonSave;
        this.layoutProgress = layoutProgress;
        this.seekBarColorEditing = seekBarColorEditing;
        this.spiralSelectionView = spiralSelectionView;
        this.spiralView = spiralView;
    }

    public abstract void setViewState(SpiralViewState viewState);

    public SpiralViewState getViewState() {
        return mViewState;
    }

    public abstract void setSaveViewState(SaveViewState saveViewState);

    public SaveViewState getSaveViewState() {
        return mSaveViewState;
    }
}

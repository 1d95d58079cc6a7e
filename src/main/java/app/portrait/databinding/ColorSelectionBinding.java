/*
 * Declares a color picker item binding whose model is returned by getColorModel(). A subclass
 * implements setColorModel() to store the model and schedule a rebind.
 */
package app.portrait.databinding;

import android.view.View;

import com.elvalia.portraitlib.view.portrait.selection.color.ColorPickerItemViewState;

public abstract class ColorSelectionBinding extends androidx.databinding.ViewDataBinding {

    public ColorPickerItemViewState mColorModel;

    public abstract void setColorModel(ColorPickerItemViewState colorPickerItemViewState);

    public ColorSelectionBinding(Object obj, View view, int fieldCount) {
        super(obj, view, fieldCount);
    }

    public ColorPickerItemViewState getColorModel() {
        return this.mColorModel;
    }
}

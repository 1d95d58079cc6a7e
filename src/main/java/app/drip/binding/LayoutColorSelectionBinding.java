/*
 * Abstract binding for the colour panel: it only holds the colour picker row passed in by the
 * concrete binding and declares no variables, so nothing is set on it from outside.
 */
package app.drip.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerRecyclerView;

/**
 * The colour panel (layout_color_selection): the drip's colour row, with no variables.
 */
public abstract class LayoutColorSelectionBinding extends androidx.databinding.ViewDataBinding {

  @NonNull public final ColorPickerRecyclerView colorPicker;
  public LayoutColorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorPickerRecyclerView colorPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
  }

}

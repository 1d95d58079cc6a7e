/*
 * Abstract binding for a colour picker item, holding one ColorPickerItem in mItem; subclasses
 * implement setItem, and getItem returns the field.
 */
package app.drip.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItem;

public abstract class ColorPickerItemBinding extends androidx.databinding.ViewDataBinding {

  public ColorPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ColorPickerItem item);

  @Nullable
  public ColorPickerItem getItem() {
    return mItem;
  }

  @Nullable
  public ColorPickerItem mItem;
}

/*
 * Abstract binding for a colour picker entry laid out as a Space view. It holds the spacer and the
 * same ColorPickerItem variable as the colour item binding, with setItem left to subclasses and
 * getItem returning mItem.
 */
package app.drip.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItem;

public abstract class ColorPickerSpaceBinding extends androidx.databinding.ViewDataBinding {

  @Nullable public final android.widget.Space spacer;
  public ColorPickerSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
  }

  public abstract void setItem(@Nullable ColorPickerItem item);

  @Nullable
  public ColorPickerItem getItem() {
    return mItem;
  }

  @Nullable
  public ColorPickerItem mItem;
}

package app.drip.binding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.elvalia.imagedriplib.view.drip.colorpicker.ColorPickerItem;

/**
 * Base binding for the alternate color picker row, holding the start space and the bound
 * ColorPickerItem.
 */
public abstract class ColorPickerItemBinding2 extends ViewDataBinding {



    public final Space startSpace;
    /**
     * Written only through setItem in the subclass, which also marks the binding dirty; assigning
     * it directly skips the rebind.
     */
    public ColorPickerItem item;

    public ColorPickerItemBinding2(Object _bindingComponent, View root, int localFieldCount,
                                   Space startSpace) {
        super(_bindingComponent, root, localFieldCount);

        this.startSpace = startSpace;
    }

    /**
     * Implementations must store the item and request a rebind so executeBindings picks it up.
     */
    public abstract void setItem(ColorPickerItem Item);

    public ColorPickerItem getItem() {
        return item;
    }
}

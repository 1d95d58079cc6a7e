package app.drip.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ui.drip.SelectionItem;

/**
 * Base binding for a selection row, exposing the selection border and check image to callers.
 */
public abstract class SelectionItemBinding extends ViewDataBinding {



    public final AppCompatImageView checkImage;
    public final View selectionBorder;
    /**
     * Set through setItem so the dirty flag and rebind request stay in step with the field.
     */
    public SelectionItem item;

    public SelectionItemBinding(Object _bindingComponent, View root, int localFieldCount,
                                View selectionBorder, AppCompatImageView checkImage) {
        super(_bindingComponent, root, localFieldCount);

        this.selectionBorder = selectionBorder;
        this.checkImage = checkImage;
    }

    /**
     * Implementations must store the item, set a dirty bit and request a rebind.
     */
    public abstract void setItem(SelectionItem Item);

    public SelectionItem getItem() {
        return item;
    }
}

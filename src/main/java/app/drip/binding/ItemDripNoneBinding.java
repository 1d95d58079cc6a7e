/*
 * Abstract binding for the no-drip cell: it keeps the icon and border views that the subclass
 * maps, plus the item state. setItem must store the state in item for getItem to return it.
 */
package app.drip.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ui.drip.NoneDripItemViewState;

/**
 * Base binding for the drip list's "no drip" cell (item_drip_none): its icon and selection border.
 */
public abstract class ItemDripNoneBinding extends ViewDataBinding {

    public final AppCompatImageView noneImage;
    public final View selectionBorder;
    /**
     * Public and written directly by setItem; executeBindings reads it.
     */
    public NoneDripItemViewState item;

    public ItemDripNoneBinding(Object _bindingComponent, View root, int localFieldCount,
                               AppCompatImageView noneImage, View selectionBorder) {
        super(_bindingComponent, root, localFieldCount);

        this.noneImage = noneImage;
        this.selectionBorder = selectionBorder;
    }

    public abstract void setItem(NoneDripItemViewState Item);

    public NoneDripItemViewState getItem() {
        return item;
    }
}

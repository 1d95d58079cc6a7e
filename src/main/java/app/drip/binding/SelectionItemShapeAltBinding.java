package app.drip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ui.drip.SelectionItem;

/**
 * Base binding for the alternate shaped selection row, holding a ShapeableImageView and a
 * selection border.
 */
public abstract class SelectionItemShapeAltBinding extends ViewDataBinding {



    public final ShapeableImageView shapeImage;
    public final View selectionBorder;
    /**
     * Changed only through setItem so the dirty flag and rebind stay in step with the field.
     */
    public SelectionItem item;

    public SelectionItemShapeAltBinding(Object _bindingComponent, View root, int localFieldCount,
                                        View selectionBorder,
                                        ShapeableImageView shapeImage) {
        super(_bindingComponent, root, localFieldCount);

        this.selectionBorder = selectionBorder;
        this.shapeImage = shapeImage;
    }

    /**
     * Implementations must store the item and request a rebind before the views reflect it.
     */
    public abstract void setItem(SelectionItem Item);

    public SelectionItem getItem() {
        return item;
    }
}

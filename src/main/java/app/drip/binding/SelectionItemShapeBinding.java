package app.drip.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ui.drip.SelectionItem;

/**
 * Base binding for a selection row whose preview is a ShapeableImageView with a selection border.
 */
public abstract class SelectionItemShapeBinding extends ViewDataBinding {



    public final ShapeableImageView shapeImage;
    public final View selectionBorder;
    /**
     * Changed only through setItem so the binding is marked dirty and rebound.
     */
    public SelectionItem item;

    public SelectionItemShapeBinding(Object _bindingComponent, View root, int localFieldCount,
                                     View selectionBorder,
                                     ShapeableImageView shapeImage) {
        super(_bindingComponent, root, localFieldCount);

        this.selectionBorder = selectionBorder;
        this.shapeImage = shapeImage;
    }

    /**
     * Implementations must store the item and request a rebind before the views change.
     */
    public abstract void setItem(SelectionItem Item);

    public SelectionItem getItem() {
        return item;
    }
}

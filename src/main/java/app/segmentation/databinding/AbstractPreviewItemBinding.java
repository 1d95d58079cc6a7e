/*
 * Base type for a card-style list item binding that shows one PreviewItemModel. Its four view
 * references are final and come from the constructor. The model reference in mItem is the only
 * mutable state. A subclass fills it through setItem, and getItem hands back whatever is stored.
 */
package app.segmentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import backgrounditem.PreviewItemModel;

public abstract class AbstractPreviewItemBinding extends ViewDataBinding {

    public final CardView cardView;

    public final FrameLayout containerFrame;

    public final FrameLayout itemContainer;

    public final AppCompatImageView imagePreview;

    /**
     * Null until setItem stores a model; PreviewItemBindingImpl reads it when it rebinds.
     */
    public PreviewItemModel mItem;

    public AbstractPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView,
        FrameLayout containerFrame,
        FrameLayout itemContainer,
        AppCompatImageView imagePreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.containerFrame = containerFrame;
        this.itemContainer = itemContainer;
        this.imagePreview = imagePreview;
    }

    public PreviewItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(PreviewItemModel item);
}

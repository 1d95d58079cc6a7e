/*
 * Base type for a card-style list item binding that shows one ImageItemModel. The constructor
 * fixes the card, container frames and preview image as final fields. The current model sits in
 * mItem, which the subclass's setItem assigns and getItem reads back without change.
 */
package app.segmentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import backgrounditem.ImageItemModel;

public abstract class AbstractImageItemBinding extends ViewDataBinding {

    public final CardView cardView;

    public final FrameLayout containerFrame;

    public final FrameLayout itemContainer;

    public final AppCompatImageView imagePreview;

    /**
     * Null until setItem stores a model; ImageItemBindingImpl reads it during each rebind.
     */
    public ImageItemModel mItem;

    public AbstractImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public ImageItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(ImageItemModel item);
}

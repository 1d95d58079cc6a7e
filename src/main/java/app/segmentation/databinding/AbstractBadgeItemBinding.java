/*
 * Base type for a card-style list item binding that shows one BadgeItemModel. It keeps final
 * references to a CardView, two FrameLayouts and a preview image, set once by the constructor. The
 * model lives in mItem. Only a subclass's setItem changes it, and getItem returns it as stored.
 */
package app.segmentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import backgrounditem.BadgeItemModel;

public abstract class AbstractBadgeItemBinding extends ViewDataBinding {

    public final CardView cardView;

    public final FrameLayout containerFrame;

    public final FrameLayout itemContainer;

    public final AppCompatImageView imagePreview;

    /**
     * Starts as null and stays null until a subclass's setItem assigns a model.
     */
    public BadgeItemModel mItem;

    public AbstractBadgeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public BadgeItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(BadgeItemModel item);
}

/*
 * Base type for a card-style list item binding whose model is a ShapeSpiralItemViewState. The
 * card, the two frames and the preview image are final references passed to the constructor. The
 * current item state is kept in mItem, which getItem returns and the abstract setItem is meant to
 * replace.
 */
package app.segmentation.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import spiral.ShapeSpiralItemViewState;

public abstract class AbstractToolItemBinding extends ViewDataBinding {

    public final CardView cardView;

    public final FrameLayout containerFrame;

    public final FrameLayout itemContainer;

    public final AppCompatImageView imagePreview;

    /**
     * Null until something assigns an item state.
     */
    public ShapeSpiralItemViewState mItem;

    public AbstractToolItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

    public ShapeSpiralItemViewState getItem() {
        return mItem;
    }

    public abstract void setItem(ShapeSpiralItemViewState item);
}

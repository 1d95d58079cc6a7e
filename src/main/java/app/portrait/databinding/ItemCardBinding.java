/*
 * Declares a card item binding with four views and a card model. A subclass implements
 * setCardModel() to store the model and schedule a rebind, and getCardModel() returns the stored
 * value.
 */
package app.portrait.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import item.CardItemViewState;

public abstract class ItemCardBinding extends androidx.databinding.ViewDataBinding {

    public final CardView cardView;

    public CardItemViewState mCardModel;

    public final FrameLayout contentFrame;

    public final FrameLayout itemFrame;

    public final AppCompatImageView previewImage;

    /**
     * The two frames arrive as separate arguments, so the subclass decides which mapped index
     * becomes contentFrame and which becomes itemFrame.
     */
    public ItemCardBinding(Object obj, View view, int fieldCount, CardView cardView, FrameLayout contentFrame, FrameLayout itemFrame, AppCompatImageView previewImage) {
        super(obj, view, fieldCount);
        this.cardView = cardView;
        this.contentFrame = contentFrame;
        this.itemFrame = itemFrame;
        this.previewImage = previewImage;
    }

    public CardItemViewState getCardModel() {
        return this.mCardModel;
    }

    public abstract void setCardModel(CardItemViewState cardItemViewState);
}

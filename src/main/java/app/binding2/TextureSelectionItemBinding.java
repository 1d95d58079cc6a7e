/*
 * Declares the binding for one texture selection item: a card, a container frame, an overlay frame
 * and a preview image, plus the TextureItem whose state they show. A subclass implements
 * setTextureItem, and the getter returns the stored item, which is null until one is set.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

// Generated base binding class

public abstract class TextureSelectionItemBinding extends androidx.databinding.ViewDataBinding {

    public final CardView cardView;
    public final FrameLayout containerItem;
    public final FrameLayout overlayFrame;
    public final AppCompatImageView previewImage;

    /**
     * Direct assignment skips dirty marking and rebinding; the views follow only setTextureItem.
     */
    public com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItem textureItem;

    public TextureSelectionItemBinding(Object component, View root, int localFieldCount, CardView cardView, FrameLayout containerItem, FrameLayout overlayFrame, AppCompatImageView previewImage) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.containerItem = containerItem;
        this.overlayFrame = overlayFrame;
        this.previewImage = previewImage;
    }

    @Nullable
    public com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItem getTextureItem() {
        return textureItem;
    }

    public abstract void setTextureItem(@Nullable com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItem textureItem);

}

/*
 * Declares a binding for a texture detail item that exposes a card, two frame layouts and a
 * preview image, plus a textureDetail variable of type TextureSelection; setTextureDetail is left
 * to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelection;

// Generated base binding class

public abstract class TextureDetailItemBinding extends androidx.databinding.ViewDataBinding {

    public final CardView cardView;
    public final FrameLayout containerItem;
    public final FrameLayout overlayFrame;
    public final AppCompatImageView previewImage;

    /**
     * Public and writable; assigning it directly bypasses setTextureDetail, so any refresh a
     * subclass does there is skipped.
     */
    public TextureSelection textureDetail;

    public TextureDetailItemBinding(Object component, View root, int localFieldCount, CardView cardView, FrameLayout containerItem, FrameLayout overlayFrame, AppCompatImageView previewImage) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.containerItem = containerItem;
        this.overlayFrame = overlayFrame;
        this.previewImage = previewImage;
    }

    @Nullable
    public TextureSelection getTextureDetail() {
        return textureDetail;
    }

    public abstract void setTextureDetail(@Nullable TextureSelection textureDetail);

}

/*
 * Declares a preview item binding with a card, two frames, a preview image and a preview model. A
 * subclass implements setPreviewModel(), and its executeBindings() decides which views the model
 * drives.
 */
package app.portrait.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import item.PreviewItemViewState;

public abstract class ItemPreviewBinding extends ViewDataBinding {

    public final CardView cardView;

    public final FrameLayout contentFrame;

    public final FrameLayout itemFrame;

    public final AppCompatImageView previewImage;

    public PreviewItemViewState mPreviewModel;

    /**
     * contentFrame and itemFrame are separate arguments, so the subclass picks which mapped view
     * fills each.
     */
    public ItemPreviewBinding(Object obj, View view, int fieldCount, CardView cardView, FrameLayout contentFrame, FrameLayout itemFrame, AppCompatImageView previewImage) {
        super(obj, view, fieldCount);
        this.cardView = cardView;
        this.contentFrame = contentFrame;
        this.itemFrame = itemFrame;
        this.previewImage = previewImage;
    }

    public PreviewItemViewState getPreviewModel() {
        return this.mPreviewModel;
    }

    public abstract void setPreviewModel(PreviewItemViewState previewItemViewState);
}

/*
 * Abstract binding for an image preview item: a CardView, an outer FrameLayout, an inner preview
 * FrameLayout and the preview image, plus an ImageItem variable kept in mItem. setItem is left to
 * subclasses, and getItem returns the field.
 */
package app.drip.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import backgroundstate.ImageItem;

public abstract class ItemImagePreviewBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The concrete binding fills this from slot 0 of the bindings array.
   */
  @NonNull public final androidx.cardview.widget.CardView card;
  @NonNull public final android.widget.FrameLayout containerFrame;
  @NonNull public final android.widget.FrameLayout previewContainer;
  @NonNull public final androidx.appcompat.widget.AppCompatImageView imagePreview;
  public ItemImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView card, android.widget.FrameLayout containerFrame, android.widget.FrameLayout previewContainer, androidx.appcompat.widget.AppCompatImageView imagePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.containerFrame = containerFrame;
    this.previewContainer = previewContainer;
    this.imagePreview = imagePreview;
  }

  public abstract void setItem(@Nullable ImageItem item);

  @Nullable
  public ImageItem getItem() {
    return mItem;
  }

  @Nullable
  public ImageItem mItem;
}

/*
 * Holds the views of one selectable image item and the ImageItemViewState shown in it.
 * ItemPreviewBinding supplies the views and implements setItemModel, which stores the model that
 * getItemModel reads back.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import imageposter.selection.ImageItemViewState;

public abstract class BaseItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageViewPreview;

  /**
   * Written by the subclass's setItemModel and read again on each rebind.
   */
  public ImageItemViewState itemModel;

  public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout containerItem, View divider,
      AppCompatImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.containerItem = containerItem;
    this.divider = divider;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setItemModel(@Nullable ImageItemViewState itemModel);

  /**
   * Returns whatever was last passed to setItemModel, or null before any call.
   */
  @Nullable
  public ImageItemViewState getItemModel() {
    return itemModel;
  }
}

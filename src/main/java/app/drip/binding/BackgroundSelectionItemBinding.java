/*
 * Abstract binding for a background selection item, holding an overlay view, a ShapeableImageView
 * thumbnail and one ImageBackgroundItemViewState kept in mSelection. setSelection is left to
 * subclasses, which also update the views; getSelection returns the field unchanged.
 */
package app.drip.binding;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState;

public abstract class BackgroundSelectionItemBinding extends androidx.databinding.ViewDataBinding {

  @Nullable public final View overlay;
  @Nullable public final ShapeableImageView thumbnail;
  public BackgroundSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlay, ShapeableImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.thumbnail = thumbnail;
  }

  public abstract void setSelection(@Nullable ImageBackgroundItemViewState selection);

  @Nullable
  public ImageBackgroundItemViewState getSelection() {
    return mSelection;
  }

  @Nullable
  public ImageBackgroundItemViewState mSelection;
}

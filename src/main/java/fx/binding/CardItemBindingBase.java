/*
 * Declares the card item's four typed view references and the nullable previewItem field it shares
 * with the subclass, and leaves the setter abstract. The constructor forwards the component, root
 * and field count to ViewDataBinding and stores the views. getPreviewItem returns whatever
 * setPreviewItem last stored, or null until then.
 */
package fx.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import fxlist.ImageFxItemViewState;

public abstract class CardItemBindingBase extends ViewDataBinding {
  public CardItemBindingBase(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      CardView cardViewRoot,
      FrameLayout containerItem,
      FrameLayout containerProgress,
      AppCompatImageView imageViewPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRoot = cardViewRoot;
    this.containerItem = containerItem;
    this.containerProgress = containerProgress;
    this.imageViewPreview = imageViewPreview;
  }

  public abstract void setPreviewItem(@Nullable ImageFxItemViewState previewItem);

  @Nullable
  public ImageFxItemViewState getPreviewItem() {
    return previewItem;
  }

  @NonNull
  public final CardView cardViewRoot;

  @NonNull
  public final FrameLayout containerItem;

  @NonNull
  public final FrameLayout containerProgress;

  @NonNull
  public final AppCompatImageView imageViewPreview;

  /**
   * The subclass's executeBindings reads this field on each pass.
   */
  @Nullable
  public ImageFxItemViewState previewItem;
}

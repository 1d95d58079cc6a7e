/*
 * Declares the filter item's four typed view references and the nullable filterItem field it
 * shares with the subclass, and leaves the setter abstract. The constructor forwards the
 * component, root and field count to ViewDataBinding and stores the views. getFilterItem returns
 * whatever setFilterItem last stored, or null until then.
 */
package fx.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import fxlist.NoneFxItemViewState;

public abstract class FilterItemBindingBase extends ViewDataBinding {
  public FilterItemBindingBase(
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

  public abstract void setFilterItem(@Nullable NoneFxItemViewState filterItem);

  @Nullable
  public NoneFxItemViewState getFilterItem() {
    return filterItem;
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
   * The subclass's executeBindings reads this field on each pass to set the progress container's
   * visibility.
   */
  @Nullable
  public NoneFxItemViewState filterItem;
}

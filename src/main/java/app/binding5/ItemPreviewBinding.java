/*
 * Binds one preview item. setItemModel records an ImageItemViewState and sets bit 0.
 * executeBindings then copies the model's percent text, icon resource and four visibilities onto
 * the item's views. Bit 1, set by invalidateAll, forces the same copy and also tints the icon and
 * progress bar white. The setter and executeBindings share the dirty bits under
 * synchronized(this).
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imageposterlib.BR;
import com.elvalia.imageposterlib.Colors;
import com.elvalia.imageposterlib.ViewIds;

import app.ui.binding4.ImageViewBindingAdapters;
import adapters.ProgressBarBindingAdapters;
import adapters.TextBindingAdapter;
import imageposter.selection.ImageItemViewState;

public class ItemPreviewBinding extends BaseItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the container and preview image are found by id, in slots 7 and 8, and they are the two
   * views the constructor leaves without setTag(null).
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.containerItem, 7);
    sViewsWithIds.put(ViewIds.imageViewPreview, 8);
  }

  @NonNull
  public final RelativeLayout overlayContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView imageViewBadge;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  // bit 0: item model changed, bit 1: full rebind
  public long dirtyFlags = -1L;

  public ItemPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the CardView root and slot 1 the divider; the argument order must follow
    // BaseItemBinding's constructor.
    super(bindingComponent, root, 0, (CardView) bindings[0], (FrameLayout) bindings[7], (View) bindings[1], (AppCompatImageView) bindings[8]);
    this.cardView.setTag(null);
    this.divider.setTag(null);
    this.imageViewIcon = (AppCompatImageView) bindings[2];
    this.imageViewIcon.setTag(null);
    this.overlayContainer = (RelativeLayout) bindings[3];
    this.overlayContainer.setTag(null);
    this.loadingProgress = (ProgressBar) bindings[4];
    this.loadingProgress.setTag(null);
    this.titleText = (AppCompatTextView) bindings[5];
    this.titleText.setTag(null);
    this.imageViewBadge = (AppCompatImageView) bindings[6];
    this.imageViewBadge.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with bit 1, so the first rebind fills every view and applies the
    // tints.
    invalidateAll();
  }

  @Override
  public void setItemModel(@Nullable ImageItemViewState itemModel) {
    this.itemModel = itemModel;
    synchronized(this) {
      // Bit 0 falls inside the 0x3 mask but not the 0x2 check, so only the model-driven views
      // update, not the tints.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ImageItemViewState itemModel = this.itemModel;
    java.lang.String itemModelGetPercentText = null;
    int itemModelGetErrorIconRes = 0;
    int itemModelGetProVisibility = 0;
    int itemModelGetSelectionVisibility = 0;
    int itemModelGetProgressVisibility = 0;
    int itemModelGetDividerVisibility = 0;

    // With a null model every value keeps its default: text null, icon resource 0 and each
    // visibility 0, which is View.VISIBLE, so all of these views show.
    if ((dirtyFlags & 0x3L) != 0) {
      if (itemModel != null) {
        // read itemModel.getPercentText()
        itemModelGetPercentText = itemModel.getPercentText();
        // read itemModel.getSelectionVisibility()
        itemModelGetSelectionVisibility = itemModel.getSelectionVisibility();
        // read itemModel.getErrorIconRes()
        itemModelGetErrorIconRes = itemModel.getErrorIconRes();
        // read itemModel.getProVisibility()
        itemModelGetProVisibility = itemModel.getProVisibility();
        // read itemModel.getProgressVisibility()
        itemModelGetProgressVisibility = itemModel.getProgressVisibility();
        // read itemModel.getDividerVisibility()
        itemModelGetDividerVisibility = itemModel.getDividerVisibility();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.divider.setVisibility(itemModelGetDividerVisibility);
      // The icon's visibility comes from the selection visibility, while its image comes from the
      // error icon resource.
      this.imageViewIcon.setVisibility(itemModelGetSelectionVisibility);
      ImageViewBindingAdapters.setImageResourceId(this.imageViewIcon, itemModelGetErrorIconRes);
      this.overlayContainer.setVisibility(itemModelGetProgressVisibility);
      TextBindingAdapter.setText(this.titleText, itemModelGetPercentText);
      this.imageViewBadge.setVisibility(itemModelGetProVisibility);
    }
    // Bit 1 comes only from invalidateAll, so the white tints are applied once per full rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      ImageViewBindingAdapters.setTintColor(this.imageViewIcon, ViewDataBinding.getColorFromResource(this.imageViewIcon, Colors.white));
      ProgressBarBindingAdapters.setProgressTint(this.loadingProgress, ViewDataBinding.getColorFromResource(this.loadingProgress, Colors.white));
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than OR-ing; bit 1 alone passes both checks in executeBindings, so no
      // pending update is skipped.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }
}

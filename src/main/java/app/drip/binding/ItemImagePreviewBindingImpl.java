/*
 * Shows or hides the preview container according to the bound ImageItem. setItem records bit 0x1
 * and requests a rebind. executeBindings clears the bits under the lock and, when bit 0x1 or 0x2
 * was set, sets the container's visibility from getPreviewVisibility.
 */
package app.drip.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemImagePreviewBindingImpl extends ItemImagePreviewBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.containerItem, 2);
    // The outer container and the image view are found by id in slots 2 and 3; the card is slot 0
    // and the preview container slot 1.
    sViewsWithIds.put(com.elvalia.imagedriplib.ViewIds.imageViewPreview, 3);
  }

  public ItemImagePreviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemImagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[0]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    // Tags are cleared on the card and the preview container only.
    this.card.setTag(null);
    this.previewContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full invalidation makes the first pass set the container's visibility even if no item is
        // ever set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(@Nullable backgroundstate.ImageItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified under BR.itemViewState.
    notifyPropertyChanged(com.elvalia.imagedriplib.BR.itemViewState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int itemPreviewVisibilityUtil3Mint = 0;
    backgroundstate.ImageItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the visibility stays 0, which is View.VISIBLE, so the container is
        // shown.
        if (item != null) {
          // read item.getPreviewVisibility()
          itemPreviewVisibilityUtil3Mint = item.getPreviewVisibility();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: setItem(i) with i.getPreviewVisibility() returning View.GONE (8) leaves the
        // flags at 0x1, passes the 0x3 mask and hides the container.
        this.previewContainer.setVisibility(itemPreviewVisibilityUtil3Mint);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
    flag mapping end*/
}

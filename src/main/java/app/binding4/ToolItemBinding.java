/*
 * Binds a tool row layout to a NoneItemViewState. The constructor resolves five views and
 * schedules a full rebind, setItem stores the state and marks it dirty, and executeBindings copies
 * the frame background, icon and title colors onto the views. Unlike the card row, it sets no
 * title text and no chevron.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.ui.magic.NoneItemViewState;

public class ToolItemBinding extends ToolItemBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // card_view has no binding expression, so it is placed by id into slot 4.
    sViewsWithIds.put(res.Ids.card_view, 4);
  }

  public final RelativeLayout rootLayout;

  // 0x1: item changed, 0x2: all bindings invalidated
  public long mDirtyFlags = -1L;

  public ToolItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 root RelativeLayout, 1 frame, 2 icon, 3 title, 4 card.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ToolItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.frameLayout.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This replaces the initial -1 with 0x2, so the first pass sets the views even before any item
    // arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setItem(NoneItemViewState Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(res.BindingVariables.itemViewState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NoneItemViewState Item = item;
    Drawable itemFrameBackground = null;
    String itemIconPath = null;
    int itemTitleBackgroundColor = 0;
    int itemTitleTextColor = 0;
    // With a null item the frame background and icon path are null and both title colors are 0.
    if ((dirtyFlags & 0x3L) != 0 && Item != null) {
        itemFrameBackground = Item.getFrameBackground(getRoot().getContext());
        itemIconPath = Item.getIconPath();
        itemTitleBackgroundColor = Item.getTitleBackgroundColor(getRoot().getContext());
        itemTitleTextColor = Item.getTitleTextColor(getRoot().getContext());
    }
    if ((dirtyFlags & 0x3L) != 0) {
        adapters.ImageBindingAdapter.setBackground(this.frameLayout, itemFrameBackground);
        // The icon loads through loadImage here, while the card row uses loadItemImage for the
        // same kind of path.
        images.ImageAdapters.loadImage(this.iconView, itemIconPath);
        adapters.ImageBindingAdapter.setBackground(this.titleView, adapters.ColorConverters.colorToDrawable(itemTitleBackgroundColor));
        this.titleView.setTextColor(itemTitleTextColor);
    }
  }
}

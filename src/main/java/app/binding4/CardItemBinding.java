/*
 * Binds a card row layout to a MagicItemViewState. The constructor looks up the row's views,
 * clears their lookup tags and schedules a full rebind. setItem stores the state and marks it
 * dirty. executeBindings later copies the frame background, title colors, icon path, name and
 * chevron visibility from the state onto the views. Dirty bits in mDirtyFlags, guarded by this
 * object's lock, are the only link between the setters and executeBindings.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.magiclib.ui.magic.MagicItemViewState;

public class CardItemBinding extends CardItemBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that carry no binding expression are found by resource id rather than by tag; each entry
   * maps that id to its slot in the bindings array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(res.Ids.card_view, 5);
  }

  public final RelativeLayout rootLayout;

  public final androidx.appcompat.widget.AppCompatImageView chevronView;

  // 0x1: item changed, 0x2: all bindings invalidated
  public long mDirtyFlags = -1L;

  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns six slots: 0 is the root RelativeLayout, 1 to 3 are the frame, icon and
    // title, 4 is the chevron and 5 is card_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clearing the tags that mapBindings used to find each view leaves the views' tags free; the
    // root gets its own tag through setRootTag.
    this.frameLayout.setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.chevronView = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.chevronView.setTag(null);
    setRootTag(root);
    // This replaces the initial -1 with 0x2, so the first executeBindings writes every view even
    // if setItem has not been called yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough, because executeBindings treats 0x2 on its own the
      // same as 0x1 (it tests the 0x3 mask).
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
  public void setItem(MagicItemViewState Item) {
    this.item = Item;
    synchronized(this) {
      // The OR keeps any pending 0x2, so an item set right after construction still produces one
      // full pass with flags 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(res.BindingVariables.itemViewState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset under the lock, so a setItem that arrives during this pass
      // sets a fresh bit and requests another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MagicItemViewState Item = item;
    Drawable itemFrameBackground = null;
    int itemTitleBackgroundColor = 0;
    String itemIconPath = null;
    String itemName = null;
    int itemTitleTextColor = 0;
    int itemChevronVisibility = 0;
    // With a null item the locals keep their defaults: the frame gets a null background, the title
    // gets color 0 for text and background, the name is null and the chevron gets visibility 0,
    // which is View.VISIBLE.
    if ((dirtyFlags & 0x3L) != 0 && Item != null) {
        itemFrameBackground = Item.getFrameBackground(getRoot().getContext());
        itemTitleBackgroundColor = Item.getTitleBackgroundColor(getRoot().getContext());
        itemIconPath = Item.getIconPath();
        itemName = Item.getName();
        itemTitleTextColor = Item.getTitleTextColor(getRoot().getContext());
        itemChevronVisibility = Item.getChevronVisibility();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        adapters.ImageBindingAdapter.setBackground(this.frameLayout, itemFrameBackground);
        images.ImageAdapters.loadItemImage(this.iconView, itemIconPath);
        adapters.ImageBindingAdapter.setBackground(this.titleView, adapters.ColorConverters.colorToDrawable(itemTitleBackgroundColor));
        adapters.TextBindingAdapter.setText(this.titleView, itemName);
        this.titleView.setTextColor(itemTitleTextColor);
        this.chevronView.setVisibility(itemChevronVisibility);
    }
  }
}

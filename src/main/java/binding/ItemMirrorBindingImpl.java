/*
 * Binds one mirror list item from a seven-slot view array. sViewsWithIds is null, so every view is
 * found by its layout tag, and every tag is cleared. setItemModel sets bit 0x1 and requests a
 * rebind. Each pass reads nine values from the item state, using the root's Context for resources,
 * and pushes all of them into the views whenever bit 0x1 or 0x2 is set.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagemirrorlib.BR;


import com.elvalia.imagemirrorlib.ui.mirrorlist.MirrorItemViewState;


public class ItemMirrorBindingImpl extends ItemMirrorBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  public final LinearLayout contentLayout;
  public final AppCompatImageView thumbnailView;
  public final AppCompatTextView titleView;
  public final View mirror13;
  /**
   * All bits stay set until invalidateAll() sets 0x2. The bits are 0x1 for itemModel and 0x2 for a full
   * refresh, and mask 0x3 covers both.
   */
  public long dirtyFlags = -1L;

  public ItemMirrorBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 slots cover indices 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        sIncludes, sViewsWithIds));
  }

  public ItemMirrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the icon, slot 4 the check mark and slot 2 the container; slots 0, 3, 5 and 6 are
    // assigned below.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
        (AppCompatImageView) bindings[4], (RelativeLayout) bindings[2]);
    this.iconView.setTag(null);
    this.checkView.setTag(null);
    this.container.setTag(null);
    this.contentLayout = (LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.thumbnailView = (AppCompatImageView) bindings[3];
    this.thumbnailView.setTag(null);
    this.mirror13 = (View) bindings[5];
    this.mirror13.setTag(null);
    this.titleView = (AppCompatTextView) bindings[6];
    this.titleView.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit 0x2, so the first pass binds every view even before any item state
    // is set.
    invalidateAll();
  }

  @Override
  public void setItemModel(MirrorItemViewState itemModel) {
    this.itemModel = itemModel;
    synchronized (this) {
      // The lock pairs with the read-and-clear in executeBindings, so this bit cannot be lost.
      dirtyFlags |= 0x1L;
    }
    // Announced under BR.viewState, the same id that setVariable accepts for this state.
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear happen atomically; a later setter call leaves its bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MirrorItemViewState itemModel = this.itemModel;
    int itemModelCheckVisibility = 0;
    int itemModelIconVisibility = 0;
    Drawable itemModelTrailColor = null;
    int itemModelTrailVisibility = 0;
    int itemModelIconColorFilter = 0;
    int itemModelVisibility = 0;
    String itemModelTitle = null;
    int itemModelTitleColor = 0;
    Drawable itemModelIcon = null;

    // Mask 0x3 covers both bits, so the item bit and a full refresh do the same work.
    if ((dirtyFlags & 0x3L) != 0) {


        // With a null state the ints stay 0 and the title and drawables stay null, so the text,
        // thumbnail and trail background are cleared.
        if (itemModel != null) {
          // read itemModel.checkVisibility
          itemModelCheckVisibility = itemModel.getCheckVisibility();
          // read itemModel.iconVisibility
          itemModelIconVisibility = itemModel.getIconVisibility();
          // read itemModel.trailColor
          itemModelTrailColor = itemModel.getTrailColor(getRoot().getContext());
          // read itemModel.trailVisibility
          itemModelTrailVisibility = itemModel.getTrailVisibility();
          // read itemModel.iconColorFilter
          itemModelIconColorFilter = itemModel.getIconColorFilter();
          // read itemModel.visibility
          itemModelVisibility = itemModel.getVisibility();
          // read itemModel.title
          itemModelTitle = itemModel.getTitle(getRoot().getContext());
          // read itemModel.titleColor
          itemModelTitleColor = itemModel.getTitleColor(getRoot().getContext());
          // read itemModel.icon
          itemModelIcon = itemModel.getIcon(getRoot().getContext());
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.iconView.setVisibility(itemModelIconVisibility);
      // The check view reuses the icon's color filter; it has no filter of its own.
      this.iconView.setColorFilter(itemModelIconColorFilter);
      this.checkView.setVisibility(itemModelCheckVisibility);
      this.checkView.setColorFilter(itemModelIconColorFilter);
      this.container.setVisibility(itemModelVisibility);
      this.thumbnailView.setImageDrawable(itemModelIcon);
      // The trail view's background is the Drawable from getTrailColor, and its visibility is set
      // separately.
      this.mirror13.setBackground(itemModelTrailColor);
      this.mirror13.setVisibility(itemModelTrailVisibility);
      this.titleView.setText(itemModelTitle);
      this.titleView.setTextColor(itemModelTitleColor);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any non-zero value, including the initial -1, counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.viewState is accepted; a wrongly typed value fails at the cast.
    if (BR.viewState == variableId) {
      setItemModel((MirrorItemViewState) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}

/*
 * Binds a BadgeItemModel onto a card item whose root is the CardView. The constructor collects
 * eight views, clears their binding tags and calls invalidateAll. setItem stores a model and
 * raises bit 0x1. The rebind that follows runs executeBindings, which copies the model's
 * visibility, tint, failed-icon and label values onto the views. dirtyFlags is the state these
 * methods share, and it is always read or written under the object's lock.
 */
package app.segmentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import backgrounditem.BadgeItemModel;

public class BadgeItemBindingImpl extends AbstractBadgeItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the container frame and the preview image are located by resource id, into slots 6 and
     * 7; slots 0 to 5 are filled from the root and tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.containerItem, 6);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.imageViewPreview, 7);
    }
    // views
    public final AppCompatImageView iconView;
    public final RelativeLayout badgeLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView labelText;

    public BadgeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, one per view this binding exposes, and its indices are the ones
        // the casts in the next constructor rely on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BadgeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (AppCompatImageView) bindings[7]
            );
        // Tags are cleared only on views that were located by tag; containerFrame and imagePreview
        // came from the id map and are left as they are.
        this.cardView.setTag(null);
        this.itemContainer.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.badgeLayout = (RelativeLayout) bindings[2];
        this.badgeLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.labelText = (AppCompatTextView) bindings[4];
        this.labelText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2, so the first executeBindings runs every
        // setter even if setItem has not been called yet.
        invalidateAll();
    }

    @Override
    public void setItem(BadgeItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.elvalia.segmentationuilib.BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setItem arriving while the
            // views are being updated sets its bit again for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        BadgeItemModel item = mItem;
        // Either bit triggers the update: flags 0x1 after setItem or 0x2 after invalidateAll give
        // a nonzero itemFlags, while flags 0 skips all view writes.
        long itemFlags = flags & 0x3L;
        int itemBadgeBackgroundColorTint;
        int itemBadgeVisibility;
        String itemLabel;
        int itemIconVisibility;
        int itemFailedIcon;
        int itemVisibility;
        // With a null item every value falls back to 0 or null; a visibility of 0 is View.VISIBLE,
        // so container, icon and badge stay shown.
        if (itemFlags != 0 && item != null) {
            itemBadgeBackgroundColorTint = item.getBadgeBackgroundColorTint(getRoot().getContext());
            itemBadgeVisibility = item.getBadgeVisibility();
            itemLabel = item.getLabel();
            itemIconVisibility = item.getIconVisibility();
            itemFailedIcon = item.getFailedIcon();
            itemVisibility = item.getVisibility();
        } else {
            itemBadgeBackgroundColorTint = 0;
            itemLabel = null;
            itemBadgeVisibility = 0;
            itemVisibility = 0;
            itemIconVisibility = 0;
            itemFailedIcon = 0;
        }
        if (itemFlags != 0) {
            this.itemContainer.setVisibility(itemVisibility);
            this.iconView.setVisibility(itemIconVisibility);
            bindingadapters.ImageViewBindingAdapters.setTint(this.iconView, itemBadgeBackgroundColorTint);
            bindingadapters.ImageViewBindingAdapters.setImageResource(this.iconView, itemFailedIcon);
            this.badgeLayout.setVisibility(itemBadgeVisibility);
            bindingadapters.ProgressBarBindingAdapters.setTint(this.progressBar, itemBadgeBackgroundColorTint);
            textbinding.TextBindingAdapter.setText(this.labelText, itemLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops a pending 0x1, but nothing is lost because 0x2 alone makes
            // executeBindings re-read the current mItem.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

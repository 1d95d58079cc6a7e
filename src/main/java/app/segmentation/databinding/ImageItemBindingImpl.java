/*
 * Binds an ImageItemModel onto a card item that also carries a pro badge. setItem stores the model
 * and raises bit 0x1, and invalidateAll sets bit 0x2. executeBindings, run by the rebind either
 * one requests, reads the model's visibility, tint, icon, label and pro-badge values and pushes
 * them onto the views. Unlike the badge and preview items, the root here is a RelativeLayout in
 * slot 0, and the CardView is found by id.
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

import backgrounditem.ImageItemModel;

public class ImageItemBindingImpl extends AbstractImageItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views are located by resource id into slots 7, 8 and 9 of the ten-slot array; slots 0
     * to 6 come from the root and tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.cardViewRoot, 7);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.containerItem, 8);
        sViewsWithIds.put(com.elvalia.segmentationuilib.ViewIds.imageViewPreview, 9);
    }
    // views
    public final RelativeLayout rootLayout;
    public final AppCompatImageView iconView;
    public final RelativeLayout badgeLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView labelText;
    public final AppCompatImageView proBadgeView;

    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cardView, containerFrame and imagePreview are the id-mapped slots 7 to 9, while
        // itemContainer is tagged slot 5, so itemContainer is the only inherited view whose tag is
        // cleared next.
        super(bindingComponent, root, 0
            , (CardView) bindings[7]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[5]
            , (AppCompatImageView) bindings[9]
            );
        this.itemContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.badgeLayout = (RelativeLayout) bindings[2];
        this.badgeLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.labelText = (AppCompatTextView) bindings[4];
        this.labelText.setTag(null);
        this.proBadgeView = (AppCompatImageView) bindings[6];
        this.proBadgeView.setTag(null);
        setRootTag(root);
        // Runs after every final view field is assigned, so the rebind it schedules can reach all
        // of them; it leaves dirtyFlags at 0x2.
        invalidateAll();
    }

    @Override
    public void setItem(ImageItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the item variable by its BR id to registered callbacks; requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(com.elvalia.segmentationuilib.BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            // Snapshot and reset under the lock: a setItem during the view updates raises its bit
            // again and causes another pass.
            dirtyFlags = 0;
        }
        ImageItemModel item = mItem;
        // Bit 0x1 from setItem and bit 0x2 from invalidateAll both land in itemFlags; a fresh
        // binding given an item before its first pass has flags 0x3, and the setters still run
        // once.
        long itemFlags = flags & 0x3L;
        int itemBadgeBackgroundColorTint;
        String itemLabel;
        int itemIconVisibility;
        int itemFailedIcon;
        int itemBadgeVisibility;
        int itemProBadgeVisibility;
        int itemVisibility;
        // The pro-badge visibility and the tint both need a Context, taken from the root view;
        // with a null item all seven values fall back to 0 or null, and 0 is View.VISIBLE.
        if (itemFlags != 0 && item != null) {
            itemBadgeBackgroundColorTint = item.getBadgeBackgroundColorTint(getRoot().getContext());
            itemLabel = item.getLabel();
            itemIconVisibility = item.getIconVisibility();
            itemFailedIcon = item.getFailedIcon();
            itemBadgeVisibility = item.getBadgeVisibility();
            itemProBadgeVisibility = item.getProBadgeVisibility(getRoot().getContext());
            itemVisibility = item.getVisibility();
        } else {
            itemBadgeBackgroundColorTint = 0;
            itemLabel = null;
            itemIconVisibility = 0;
            itemVisibility = 0;
            itemFailedIcon = 0;
            itemBadgeVisibility = 0;
            itemProBadgeVisibility = 0;
        }
        if (itemFlags != 0) {
            this.itemContainer.setVisibility(itemVisibility);
            this.iconView.setVisibility(itemIconVisibility);
            bindingadapters.ImageViewBindingAdapters.setTint(this.iconView, itemBadgeBackgroundColorTint);
            bindingadapters.ImageViewBindingAdapters.setImageResource(this.iconView, itemFailedIcon);
            this.badgeLayout.setVisibility(itemBadgeVisibility);
            bindingadapters.ProgressBarBindingAdapters.setTint(this.progressBar, itemBadgeBackgroundColorTint);
            textbinding.TextBindingAdapter.setText(this.labelText, itemLabel);
            // The pro badge's visibility comes straight from the model and is written together
            // with the other item values, under the same itemFlags check.
            this.proBadgeView.setVisibility(itemProBadgeVisibility);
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
            // Replaces any pending bits with 0x2, which still makes executeBindings re-read mItem,
            // so an earlier setItem is not skipped.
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

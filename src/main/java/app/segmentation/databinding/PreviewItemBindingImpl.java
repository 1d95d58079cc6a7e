/*
 * Binds a PreviewItemModel onto a card item whose root is the CardView in slot 0. The constructor
 * collects eight views, clears the tags of those found by tag and calls invalidateAll. setItem
 * stores the model, raises bit 0x1 and requests a rebind. executeBindings takes the flags under
 * the lock and acts only if the item bit or the full-refresh bit is set. In that case it copies
 * the model's visibility, tint, failed-icon and label values onto the views.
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

import backgrounditem.PreviewItemModel;

public class PreviewItemBindingImpl extends AbstractPreviewItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the container frame (slot 6) and the preview image (slot 7) are found by resource id;
     * slots 0 to 5 come from the root and tagged views.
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

    public PreviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes itemContainer, whose visibility follows the model, while containerFrame
        // in slot 6 is only exposed and never written by executeBindings.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (AppCompatImageView) bindings[7]
            );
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
        invalidateAll();
    }

    @Override
    public void setItem(PreviewItemModel Item) {
        // A null model is accepted; executeBindings then writes its default values instead of
        // calling the model's getters.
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
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Copying mItem to a local makes every getter below read the same object, even if setItem
        // replaces mItem during this pass.
        PreviewItemModel item = mItem;
        // itemFlags is nonzero when flags holds 0x1, 0x2 or both; with flags 0 the update block is
        // skipped and the views keep what they last showed.
        long itemFlags = flags & 0x3L;
        int itemBadgeBackgroundColorTint;
        int itemBadgeVisibility;
        String itemLabel;
        int itemIconVisibility;
        int itemFailedIcon;
        int itemVisibility;
        if (itemFlags != 0 && item != null) {
            itemBadgeBackgroundColorTint = item.getBadgeBackgroundColorTint(getRoot().getContext());
            itemBadgeVisibility = item.getBadgeVisibility();
            itemLabel = item.getLabel();
            itemIconVisibility = item.getIconVisibility();
            itemFailedIcon = item.getFailedIcon();
            itemVisibility = item.getVisibility();
        } else {
            // Null-item defaults: tint 0, label null, icon resource 0 and 0 for each visibility,
            // which is View.VISIBLE.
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
            // The same tint value colors this icon and the progress bar below, so the two always
            // match after a rebind.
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
            // Overwrites pending bits with 0x2; the 0x3 mask in executeBindings treats this like a
            // new item, so the current mItem is re-read.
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

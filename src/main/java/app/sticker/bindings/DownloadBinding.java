/*
 * Binds a CollectionDownloadingItem to a nine-view download row: the constructor maps the inflated
 * views into slots, and each refresh copies the item's icons, title, subtitle, progress,
 * visibility and size onto them. setItem and invalidateAll each set a bit in dirtyFlags and
 * request a rebind. executeBindings later takes the flags and resets them to zero under the object
 * lock, then, if either bit was set, reads the item once and pushes every value to the views.
 * Flags are only touched while holding this object's lock, so a setItem that arrives during a bind
 * sets a fresh bit and schedules another pass.
 */
package app.sticker.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource2.BR;
import app.resources3.ViewIds;
import collectionitems.CollectionDownloadingItem;
import images.ImageAdapters;
import adapters.TextBindingAdapter;

public class DownloadBinding extends DownloadBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only the download layout is found by its view id, into slot 8; the other slots are
        // filled by mapBindings from the views' tags, which the constructor clears afterwards.
        viewIdMap.put(ViewIds.layoutDownload, 8);
    }

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh; starting at -1 sets every
     * bit, but the constructor replaces it with 2 through invalidateAll.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView sizeText;

    public DownloadBinding(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull final View root) {
        // Nine slots, as the other constructor casts them: 0 root, 1 title, 2 share, 3 cancel, 4
        // download, 5 subtitle, 6 progress bar, 7 size, 8 download layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    public DownloadBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (RelativeLayout) bindings[8]
        );
        // Clears the tags used to find these views; downloadLayout was found by id, so its tag is
        // not touched.
        this.shareButton.setTag(null);
        this.downloadButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (AppCompatTextView) bindings[5];
        this.subtitleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.sizeText = (AppCompatTextView) bindings[7];
        this.sizeText.setTag(null);
        // Links the root view back to this binding before invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending item bit is replaced; the 3L mask in
            // executeBindings still treats value 2 as a full refresh.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int progress = 0;
        String title = null;
        String subtitle = null;
        String shareIcon = null;
        String cancelIcon = null;
        String size = null;
        int progressVisibility = 0;
        String downloadIcon = null;

        synchronized (this) {
            // Taking and clearing the flags in one locked step means changes made after this point
            // set new bits and are bound on the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final CollectionDownloadingItem item = this.item;

        // Mask 3 covers both bits, so an item change (1), a full refresh (2) or both (3) rebind
        // every view; after setItem alone dirtyFlags is 1, and 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0) {

            // With a null item the locals keep their defaults: null strings, progress 0, and
            // visibility 0, which is View.VISIBLE.
            if (item != null) {

                cancelIcon = item.getCancelIcon();
                shareIcon = item.getShareIcon();
                subtitle = item.getSubtitle(getRoot().getContext());
                progressVisibility = item.getTitleVisibility();
                progress = item.getProgress();
                title = item.getTitle(getRoot().getContext());
                downloadIcon = item.getDownloadIcon();
                size = item.getSize();
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            ImageAdapters.loadItemImage(this.shareButton, shareIcon);
            ImageAdapters.loadItemImage(this.downloadButton, downloadIcon);
            ImageAdapters.loadItemImage(this.cancelButton, cancelIcon);
            TextBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(progressVisibility);
            TextBindingAdapter.setText(this.subtitleText, subtitle);
            this.progressBar.setProgress(progress);
            TextBindingAdapter.setText(this.sizeText, size);
        }
    }

    @Override
    public void setItem(@Nullable final CollectionDownloadingItem item) {
        // Sets bit 0x1, notifies observers of BR.item, then asks the base class to schedule
        // executeBindings.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

}

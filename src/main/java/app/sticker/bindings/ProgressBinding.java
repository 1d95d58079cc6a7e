/*
 * Binds a two-view loading row, a root LinearLayout holding a ProgressBar, and tints that bar
 * white. invalidateAll, run from the constructor, sets the dirty value 2. executeBindings clears
 * the flags under the lock and applies the color only when bit 0x2 is present. The stored
 * CollectionFetchingItem is never read while binding.
 */
package app.sticker.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource2.ColorIds;
import collectionitems.CollectionFetchingItem;
import progressbinding.ProgressBarBindingAdapters;

public class ProgressBinding extends ProgressBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIdMap = null;

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressBinding(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull final View root) {
        // Two slots, both found through tags: 0 root, 1 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    public ProgressBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-refresh bit triggers the tint: value 2 gives 2 & 2 = 2 and applies it,
        // while value 1 would skip it.
        if ((dirtyFlags & 0x2L) != 0) {

            ProgressBarBindingAdapters.setProgressColor(this.progressBar, getColorFromResource(this.progressBar, ColorIds.color_white));
        }
    }

    @Override
    public void setItem(@Nullable final CollectionFetchingItem item) {
        // Only records the item: no dirty bit is set and no rebind is requested, so the views stay
        // as they are.
        this.item = item;
    }

}

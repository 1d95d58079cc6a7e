/*
 * Binds a CollectionHeaderItem to a four-view header row: an icon, a label and a divider inside a
 * root LinearLayout. setItem sets dirty bit 0x1 and invalidateAll sets the value 2.
 * executeBindings clears the flags under the object lock and, when either is present, reads the
 * item's icon visibility, label text, label color and divider visibility and applies them. No view
 * is found by id, so mapBindings fills all four slots from the views' tags.
 */
package app.sticker.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resource2.BR;
import collectionitems.CollectionHeaderItem;
import adapters.TextBindingAdapter;

public class ItemBinding extends ItemBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Null because every view in this layout is located through its tag rather than its id.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView labelText;

    public ItemBinding(@NonNull final DataBindingComponent bindingComponent,
                       @NonNull final View root) {
        // Four slots: 0 root, 1 icon, 2 label, 3 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public ItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (View) bindings[3]
        );
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (AppCompatTextView) bindings[2];
        this.labelText.setTag(null);
        this.dividerView.setTag(null);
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
        int iconVisible = 0;
        String label = null;
        // With a null item every value stays 0: both visibilities become View.VISIBLE, and label
        // color 0 is fully transparent ARGB.
        int labelColor = 0;
        int dividerVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final CollectionHeaderItem item = this.item;

        if ((dirtyFlags & 3L) != 0) {

            if (item != null) {

                iconVisible = item.getIconVisibility();
                label = item.getLabel(getRoot().getContext());
                labelColor = item.getLabelColor(getRoot().getContext());
                dividerVisibility = item.getDividerVisibility();
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            this.iconView.setVisibility(iconVisible);
            this.labelText.setTextColor(labelColor);
            TextBindingAdapter.setText(this.labelText, label);
            this.dividerView.setVisibility(dividerVisibility);
        }
    }

    @Override
    public void setItem(@Nullable final CollectionHeaderItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies BR.headerItem rather than BR.item; observers of this variable must listen for
        // that id.
        notifyPropertyChanged(BR.headerItem);
        super.requestRebind();
    }

}

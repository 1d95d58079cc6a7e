/*
 * Binds a collection item to its row. mapBindings fills four slots: the root plus the three views
 * of viewIdMap. setItem stores the item, marks it dirty and asks for a rebind, and executeBindings
 * then writes the name, the name's visibility and the count text from the item. setVariable
 * accepts nothing, so setItem is the only way an item arrives. dirtyFlags starts with every bit
 * set, so the first rebind always runs.
 */
package app.sticker.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.CollectionNotDownloadedItem;

/**
 * Binding of item_collection_not_downloaded: a collection whose stickers are not downloaded yet,
 * with its name, the number of stickers beyond the previews, and the download button.
 */
public class ItemCollectionNotDownloadedBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers index the array mapBindings returns, and the constructor reads the same
        // positions 1 to 3.
        viewIdMap.put(stickerresources.R.id.textViewCollectionName, 1);
        viewIdMap.put(stickerresources.R.id.textViewMore, 2);
        viewIdMap.put(stickerresources.R.id.downloadButton, 3);
    }

    @NonNull
    public final TextView textViewCollectionName;

    @NonNull
    public final TextView textViewMore;

    @NonNull
    public final View downloadButton;

    @Nullable
    public CollectionNotDownloadedItem item;

    public long dirtyFlags = -1;

    public ItemCollectionNotDownloadedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    public ItemCollectionNotDownloadedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textViewCollectionName = (TextView) bindings[1];
        this.textViewMore = (TextView) bindings[2];
        this.downloadButton = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    public CollectionNotDownloadedItem getItem() {
        return item;
    }

    public void setItem(@Nullable CollectionNotDownloadedItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item and invalidateAll writes 2. executeBindings reads no single
            // bit, so either one makes it rewrite everything.
            dirtyFlags |= 1;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Flags are cleared before this check, so with no item the rebind still counts as done and
        // the views keep what they showed last.
        if (item == null) return;
        // Both texts take the root's context, so the localized strings follow the view's own
        // resources.
        textViewCollectionName.setText(item.getLocalizedName(getRoot().getContext()));
        // The returned value goes straight to setVisibility, so it must be one of View's
        // visibility constants.
        textViewCollectionName.setVisibility(item.getNameVisibility());
        textViewMore.setText(item.getMoreText(getRoot().getContext()));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

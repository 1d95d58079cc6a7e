/*
 * Data binding for the collection loading row. It maps the root LinearLayout and the label text
 * view by tag, clears those tags and has nothing to bind, so each rebind only resets the dirty
 * flag.
 */
package app.sticker.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_collection_loading: the loading row's label; it binds no expressions.
 */
public class ItemCollectionLoadingBinding extends TextBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Both views are found by binding tag.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 1; executeBindings then
     * sets 0.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    public ItemCollectionLoadingBinding(@NonNull final DataBindingComponent bindingComponent,
                                        @NonNull final View root) {
        // Requests two slots: 0 is the root layout, and 1 is the label text view passed to the
        // base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    public ItemCollectionLoadingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared once mapping has read them, and setRootTag then tags the root with this
        // binding.
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}

/*
 * Binds the sticker collection layout, whose root RelativeLayout contains the sticker list and the
 * fast selection tabs. The layout has no variables or expressions, so the dirty flag only tracks
 * whether a bind is still pending: invalidateAll sets it to 1 and executeBindings just clears it.
 */
package app.sticker.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView;

import app.ids.ViewIds;

public class StickerCollectionBinding extends StickerCollectionBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Both child views are found by id into slots 1 and 2; slot 0, the root, comes from its
        // tag and is the only view whose tag is cleared.
        viewIdMap.put(ViewIds.recyclerViewStickerCollection, 1);
        viewIdMap.put(ViewIds.viewFastTabSelection, 2);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final RelativeLayout rootLayout;

    public StickerCollectionBinding(@NonNull final DataBindingComponent bindingComponent,
                                    @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public StickerCollectionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (FastSelectionTabView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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

    /**
     * Stays true from construction until the first executeBindings resets the flag.
     */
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

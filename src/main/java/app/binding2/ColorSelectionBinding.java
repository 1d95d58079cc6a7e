/*
 * Binds the color-selection layout. mapBindings fills four slots; the cancel and apply buttons and
 * the color list go to the base class, and the root stays here. There are no bound expressions, so
 * executeBindings() only clears the flag that invalidateAll() set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;

public class ColorSelectionBinding extends ColorSelectionBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 1 is cancel and slot 2 is apply; the constructor depends on this order.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.imageViewCancel, 1);
        viewsWithIds.put(ViewIds.imageViewApply, 2);
        viewsWithIds.put(ViewIds.recyclerViewColors, 3);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public ColorSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ColorSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base takes apply first, so slot 2 is passed before slot 1 here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (RecyclerView) bindings[3]);
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag mapBindings used to find the root view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until the first executeBindings() runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

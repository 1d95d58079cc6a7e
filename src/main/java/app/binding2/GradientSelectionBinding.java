/*
 * Binds the gradient-selection layout. Four slots are resolved once; the two buttons and the
 * gradient list go to the base class, and the root is kept here. No expressions are bound, so the
 * dirty flag only records that invalidateAll() ran.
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

public class GradientSelectionBinding extends GradientSelectionBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Cancel is slot 1, apply is slot 2 and the gradient list is slot 3; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.imageViewCancel, 1);
        viewsWithIds.put(ViewIds.imageViewApply, 2);
        viewsWithIds.put(ViewIds.recyclerViewGradients, 3);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public GradientSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public GradientSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Apply comes first from slot 2, then cancel from slot 1, matching the base parameter
        // order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (RecyclerView) bindings[3]);
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, overwriting the -1 above, and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Only clears the flag, so hasPendingBindings() returns false afterwards.
            dirtyFlags = 0;
        }
    }
}

/*
 * Binds the mask list layout. It finds the root and the recycler view, and its binding pass
 * changes no view. setMaskState only stores the reference, without setting a dirty bit or
 * requesting a rebind, and executeBindings only clears the mask.
 */
package app.duotone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import duotoneres.DuoToneViewIds;
import duotone.viewstate.DuotoneViewState;

public class MaskListBindingImpl extends MaskListBindingBase {
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slot 1 holds the recycler view, and slot 0 is the root layout.
        viewsWithIds.put(DuoToneViewIds.maskRecyclerView, 1);
    }
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    public MaskListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 2, includes, viewsWithIds));
    }

    public MaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Sets the mask to 2 and requests a pass, and that pass clears the mask, so
        // hasPendingBindings returns false after the first pass.
        this.invalidateAll();
    }

    @Override
    public void setMaskState(DuotoneViewState maskState) {
        this.maskState = maskState;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}

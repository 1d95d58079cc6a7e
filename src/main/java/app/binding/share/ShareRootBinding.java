/*
 * Binds a layout whose root is a single FrameLayout, exposed as container. There are no ids to map
 * and no variables, so each pass only clears dirtyFlags.
 */
package app.binding.share;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShareRootBinding extends BaseFrameBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * null because no view is looked up by id; mapBindings with one slot yields only the root at
     * index 0.
     */
    public static final SparseIntArray viewsWithIds = null;

    public long dirtyFlags = -1L;

    public ShareRootBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public ShareRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);

        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one flag bit, so hasPendingBindings stays true until the next pass clears
            // it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}

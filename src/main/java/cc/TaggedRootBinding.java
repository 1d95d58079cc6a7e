package cc;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A binding that binds only the tagged root of its layout (the screen finds its views by id): the classes that the
 * double-exposure and market mappers name extend it.
 */
public abstract class TaggedRootBinding extends ViewDataBinding {

    /**
     * -1 sets every bit, so all bindings are pending until the first executeBindings clears them.
     */
    public long dirtyFlags = -1L;

    protected TaggedRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since the layout has no variables to watch.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Tags the root so the binding can be found from the view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings runs.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requested after the lock is released; the rebind runs executeBindings, which resets the
        // flags.
        requestRebind();
    }
}

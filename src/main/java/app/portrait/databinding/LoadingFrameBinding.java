package app.portrait.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding with no variables, so its one dirty bit only marks the initial pass and executeBindings() has nothing
 * to apply.
 */
public class LoadingFrameBinding extends FrameLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP = null;
    public long dirtyFlags;

    public LoadingFrameBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Collects 1 view from the layout, with no includes and no extra id map, into the array
        // the next constructor unpacks.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 1, INCLUDES, VIEW_ID_MAP));
    }

    public LoadingFrameBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0, (FrameLayout) views[0]);
        // All bits set until invalidateAll() below narrows them to the initial-binding bit.
        this.dirtyFlags = -1L;
        this.frameLayout.setTag(null);
        setRootTag(view);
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 1 is the only flag this binding uses; nonzero makes hasPendingBindings() report pending work.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

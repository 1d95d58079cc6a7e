/*
 * Concrete binding for the frame layout, which has no bound expressions, so its dirty flags only
 * record whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BaseFrameBindingImpl extends BaseFrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public BaseFrameBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a one-slot array; with no includes and no ID map, slot 0 holds the
        // tagged FrameLayout that the next constructor casts and passes up.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public BaseFrameBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (FrameLayout) objArr[0]);
        // Starting at all bits set makes hasPendingBindings() report pending work until the first executeBindings() clears it.
        this.mDirtyFlags = -1;
        // Clears the tag the layout used to mark this view for mapBindings.
        this.container.setTag(null);
        setRootTag(view);
        // invalidateAll drops the flags to 1 and requests a rebind; executeBindings then only
        // zeroes them, because nothing on the view is computed.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

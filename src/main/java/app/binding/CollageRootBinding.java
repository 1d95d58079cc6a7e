/*
 * Binding for a layout whose root FrameLayout contains two frame containers. It maps three view
 * slots and passes slots 1 and 2 to the base class, keeping the root as collageRoot. It has no
 * binding expressions, so invalidateAll and executeBindings only set and clear the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.collagelib.ViewIds;

public class CollageRootBinding extends CollageBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes rootContainer and slot 2 becomes patternFragmentContainer; slot 0 is the
        // root, so mapBindings needs 3 slots.
        sViewsWithIds.put(ViewIds.collageRootContainer, 1);
        sViewsWithIds.put(ViewIds.pattern_fragment_container, 2);
    }
    @NonNull
    public final FrameLayout collageRoot;

    public long mDirtyFlags = -1L;

    public CollageRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CollageRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[2]);
        // Slot 0 is the root, so collageRoot is the view passed as root.
        this.collageRoot = (android.widget.FrameLayout) bindings[0];
        this.collageRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing to bind. Zeroing the flags only makes hasPendingBindings return false until the next
     * invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

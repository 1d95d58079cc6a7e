/*
 * Binds the blur-level layout. The root is scanned once into five slots, and the action bar, both
 * buttons and the seek bar are passed to the base class. The root itself is kept here. No data is
 * bound, so the dirty flag only tracks whether invalidateAll() has run since the last
 * executeBindings().
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIds;

public class BlurLevelBinding extends BlurLevelBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot map. Cancel is slot 2 and apply is slot 3, and the constructor relies on that
     * order.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.actionBar, 1);
        viewsWithIds.put(ViewIds.imageViewCancel, 2);
        viewsWithIds.put(ViewIds.imageViewApply, 3);
        viewsWithIds.put(ViewIds.seekBarBlurLevel, 4);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public BlurLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public BlurLevelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Arguments follow the base parameter order: apply takes slot 3 and cancel takes slot 2,
        // the reverse of the map's listing order.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (AppCompatSeekBar) bindings[4]);
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1, so the binding reports pending work until it runs once.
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
            // Nothing to apply. Resetting to 0 makes hasPendingBindings() return false.
            dirtyFlags = 0;
        }
    }
}

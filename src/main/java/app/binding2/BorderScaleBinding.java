/*
 * Binds the border-scale layout. Its seek-bar container, seek bar and scale label go to the base
 * class, and the root is kept here. The layout binds no data, so the dirty flag is only a pending
 * marker: invalidateAll() sets it to 1 and executeBindings() resets it to 0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ids.ViewIds;

public class BorderScaleBinding extends BorderScaleBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Three ids fill slots 1 to 3 and slot 0 is the root, which gives the array size of 4 used
     * below.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds.layoutSeekBarBorder, 1);
        viewsWithIds.put(ViewIds.seekBarBorder, 2);
        viewsWithIds.put(ViewIds.textViewScaleBorder, 3);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public BorderScaleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public BorderScaleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot indexes here must agree with the map above. A mismatch shows up as a
        // ClassCastException or as a view assigned to the wrong field.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (AppCompatSeekBar) bindings[2], (AppCompatTextView) bindings[3]);
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which has no work to do.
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
            dirtyFlags = 0;
        }
    }
}

/*
 * Wraps the texture controls layout with no data-bound values. The constructor locates four views,
 * and executeBindings only clears the dirty flag, so the rebind requested by invalidateAll changes
 * no view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextureControlsBindingImpl extends TextureControlsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Slots 1 to 3 are found by resource id; only slot 0, rootLayout, is found by tag and has
        // its tag cleared.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.imageViewCancel, 1);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.imageViewApply, 2);
        viewIdMap.put(com.elvalia.imagefitlib.ResourceIds.recyclerViewTextures, 3);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public TextureControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout plus the three id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    public TextureControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass just zeroes the flag, which ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 1 so hasPendingBindings stays true until the scheduled pass runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}

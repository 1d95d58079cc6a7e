/*
 * Binds the effect selection layout, which has only views: nine are found by ID in slots 1 to 9,
 * and the root is in slot 0. The constructor passes the nine views to the base class in its
 * parameter order and keeps the root. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings only clears the flags, so a pass changes no view.
 */
package fx.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefxlib.R;

public class FxSelectionBinding extends FxSelectionBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every view except the root is located by ID, so the root is the only view whose tag is
        // cleared.
        sViewsWithIds.put(R.id.overlayView, 1);
        sViewsWithIds.put(R.id.rewardedAndPlusView, 2);
        sViewsWithIds.put(R.id.layoutSeekBar, 3);
        sViewsWithIds.put(R.id.seekBarAlpha, 4);
        sViewsWithIds.put(R.id.imageViewDiff, 5);
        sViewsWithIds.put(R.id.cancelApplyHolder, 6);
        sViewsWithIds.put(R.id.imageViewCancel, 7);
        sViewsWithIds.put(R.id.imageViewApply, 8);
        sViewsWithIds.put(R.id.fxSelectionView, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FxSelectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus nine IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FxSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: cancel/apply holder (slot 6), selection view
        // (9), apply (8), cancel (7), diff (5), seek bar layout (3), overlay (1), rewarded view
        // (2), seek bar (4).
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (com.elvalia.imagefxlib.selection.ImageFXSelectionView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.elvalia.imagefxlib.view.OverlayView) bindings[1]
            , (com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; hasPendingBindings returns true until a pass clears it.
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

    @Override
    public void executeBindings() {
        // The pass consists only of clearing the flags; no view is read or written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

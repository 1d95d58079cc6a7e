/*
 * Binds one filter item layout to an optional NoneFxItemViewState, of which only the selected
 * visibility is used. The constructor maps the tree into five slots, passes four views up and
 * keeps the root from slot 0. setFilterItem stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings clears the flags under the lock and, when either bit is set, sets the progress
 * container's visibility from the item.
 */
package fx.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefxlib.BR;
import com.elvalia.imagefxlib.R;
import fxlist.FxItemViewState;
import fxlist.NoneFxItemViewState;

public class FilterItemBinding extends FilterItemBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from view IDs; slot 1 is the progress container and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.cardViewRoot, 2);
        sViewsWithIds.put(R.id.containerItem, 3);
        sViewsWithIds.put(R.id.imageViewPreview, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FilterItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, so indices run from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order: card (slot 2), item container (3), progress container (1),
        // preview image (4).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // The progress container and the root are the only views whose tags are cleared, since the
        // others are found by ID.
        this.containerProgress.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // During construction this replaces the all-ones field initializer with 0x2, which
                // mask 0x3 matches on the first pass.
                mDirtyFlags = 0x2L;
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
    public void setFilterItem(@Nullable NoneFxItemViewState FilterItem) {
        this.filterItem = FilterItem;
        synchronized(this) {
            // Bit 0x1 marks the item; ORing keeps a pending full-invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.previewItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stored NoneFxItemViewState is read through an FxItemViewState local, which compiles
        // only because the first type is assignable to the second.
        FxItemViewState filterItem = this.filterItem;
        int filterItemGetSelectedVisibilityVisibleGONE = 0;

        // A null item leaves the value at 0, View.VISIBLE, so the progress container is shown.
        if ((dirtyFlags & 0x3L) != 0) {



                if (filterItem != null) {
                    // read filterItem.getSelectedVisibility()
                    filterItemGetSelectedVisibilityVisibleGONE = filterItem.getSelectedVisibility();
                }
        }
        // The progress container's visibility is the only view state this binding writes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.containerProgress.setVisibility(filterItemGetSelectedVisibilityVisibleGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterItem
        flag 1 (0x2L): null
    flag mapping end*/
}

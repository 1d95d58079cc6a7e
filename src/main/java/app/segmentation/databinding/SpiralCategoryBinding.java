/*
 * Binds a spiral-category screen with a tab layout, a view pager, and mask-edit, adjustment and
 * cancel/apply views. mapBindings fills ten slots; nine go to SpiralCategoryLayoutBinding and slot
 * 0 stays here as rootLayout. The layout has no variables, so dirtyFlags only records a pending
 * rebind. invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * touching a view.
 */
package app.segmentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.segmentationuilib.ViewIds;

public class SpiralCategoryBinding extends SpiralCategoryLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Same ids and slots as the background-category binding, except slots 8 and 9, which use the
     * spiral tab layout and pager ids.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.adjustmentHolder, 1);
        sViewsWithIds.put(ViewIds.imgAdjustment, 2);
        sViewsWithIds.put(ViewIds.maskEditHolder, 3);
        sViewsWithIds.put(ViewIds.imageViewMaskEdit, 4);
        sViewsWithIds.put(ViewIds.cancelApplyHolder, 5);
        sViewsWithIds.put(ViewIds.imageViewCancel, 6);
        sViewsWithIds.put(ViewIds.imageViewApply, 7);
        sViewsWithIds.put(ViewIds.spiralCategoriesTabLayout, 8);
        sViewsWithIds.put(ViewIds.spiralViewPager, 9);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public SpiralCategoryBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, sViewsWithIds));
    }

    /**
     * Also, slot 3 (mask edit holder) becomes containerLayout, slot 5 (cancel/apply holder)
     * overlayLayout and slot 1 adjustmentHolder. Slots 8 and 9 become the tabs and pager. The
     * argument order differs from the background-category parent.
     */
    public SpiralCategoryBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Each icon goes to the parameter of its name: cancel (slot 6), mask edit (4), adjustment
        // (2), apply (7), in the parent's positional order.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[3], (RelativeLayout) bindings[5], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[7], (FrameLayout) bindings[1], (TabLayout) bindings[8], (ViewPager) bindings[9]);
        // Replaced by invalidateAll below, which sets 1.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero after construction or invalidateAll, until executeBindings has run.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since nothing in this layout takes a bound
            // value.
            this.dirtyFlags = 0;
        }
    }
}

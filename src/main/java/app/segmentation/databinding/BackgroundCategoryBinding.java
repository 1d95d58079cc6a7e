/*
 * Binds a background-category screen layout to typed view fields. The short constructor asks
 * ViewDataBinding.mapBindings to collect ten views into an array. The long constructor hands nine
 * of them to BackgroundCategoryLayoutBinding and keeps the root itself. The layout has no
 * variables, so dirtyFlags only records whether a rebind is pending: invalidateAll sets it, and
 * executeBindings clears it without updating any view.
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

public class BackgroundCategoryBinding extends BackgroundCategoryLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0, the root, is not listed here;
     * mapBindings fills it from the root view itself.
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
        sViewsWithIds.put(ViewIds.backgroundCategoriesTabLayout, 8);
        sViewsWithIds.put(ViewIds.backgroundViewPager, 9);
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    public BackgroundCategoryBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 10 is the array size: slot 0 for the root plus the nine ids listed above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, sViewsWithIds));
    }

    /**
     * Besides the two icons, slot 3 (mask edit holder) becomes containerLayout and slot 5
     * (cancel/apply holder) becomes overlayLayout. Slot 4 becomes maskEditIcon, slot 2
     * adjustmentIcon and slot 1 adjustmentHolder. The 0 is the count of observed local fields.
     */
    public BackgroundCategoryBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 6 (cancel view) goes to the cancel parameter and slot 7 (apply view) to apply; the
        // cast order must follow the parent signature.
        super(dataBindingComponent, view, 0,
                (FrameLayout) bindings[3],
                (TabLayout) bindings[8],
                (ViewPager) bindings[9],
                (RelativeLayout) bindings[5],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[2],
                (FrameLayout) bindings[1]);
        // The -1 is replaced at once by invalidateAll below, which sets the single dirty bit and
        // asks for a rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag used to find the view now that rootLayout holds it; setRootTag then tags
        // the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock that invalidateAll and executeBindings use keeps this
            // check consistent with a concurrent set or reset.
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
            // Clearing the flag is all a rebind does here, since no view takes a bound value.
            this.dirtyFlags = 0;
        }
    }
}

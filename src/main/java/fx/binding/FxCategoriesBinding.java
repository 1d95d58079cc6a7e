/*
 * Binds the effect categories layout to an optional FxCategoryState that controls two
 * visibilities: the top tab layout and the linear progress indicator. The constructor maps five
 * slots, passes the top tab layout, the categories tab layout and the recycler view up, and keeps
 * the root and the indicator. setCategoryModel sets bit 0x1 and requests a rebind. executeBindings
 * clears the flags and, when either bit is set, applies both visibilities.
 */
package fx.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.imagefxlib.BR;
import com.elvalia.imagefxlib.R;
import fxcategories.FxCategoryState;

public class FxCategoriesBinding extends FxCategoriesBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from IDs; slots 0 to 2 are the root, the top tab layout and the
        // indicator.
        sViewsWithIds.put(R.id.fxCategoriesTabLayout, 3);
        sViewsWithIds.put(R.id.fxRecyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;

    public FxCategoriesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, so indices run from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FxCategoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The top tab layout (slot 1) is bound; the categories tab layout (slot 3) and the
        // recycler view (slot 4) are passed only as references.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tags of the three bound views: the tab layout, the root and the indicator.
        this.tabLayoutTop.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // During construction this replaces the all-ones field initializer with 0x2, so
                // the first pass applies both visibilities.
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
    public void setCategoryModel(@Nullable FxCategoryState CategoryModel) {
        this.categoryModel = CategoryModel;
        synchronized(this) {
            // ORing keeps a pending full-invalidation bit, so a model set before the first pass is
            // still applied together with it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoryModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FxCategoryState categoryModel = this.categoryModel;
        int categoryModelGetProgressVisibilityVisibleGONE = 0;
        int categoryModelGetTabVisibilityVisibleGONE = 0;

        // Mask 0x3 covers the model bit and the full-invalidation bit; a null model leaves both
        // values at 0, View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // For example, if the model is set to null after a state that hid the tabs, the
                // next pass shows both the tabs and the indicator again.
                if (categoryModel != null) {
                    // read categoryModel.getTabVisibility()
                    categoryModelGetTabVisibilityVisibleGONE = categoryModel.getTabVisibility();
                    // read categoryModel.getProgressVisibility()
                    categoryModelGetProgressVisibilityVisibleGONE = categoryModel.getProgressVisibility();
                }
        }
        // Both visibilities are written on every pass. Changes inside an existing model reach the
        // views only after setCategoryModel or invalidateAll, because the local field count is 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tabLayoutTop.setVisibility(categoryModelGetTabVisibilityVisibleGONE);
            this.progressIndicator.setVisibility(categoryModelGetProgressVisibilityVisibleGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryModel
        flag 1 (0x2L): null
    flag mapping end*/
}

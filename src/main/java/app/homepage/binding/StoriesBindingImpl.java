/*
 * Data binding for a layout with a root LinearLayout and a SelectiveViewPager found by id. It has
 * no variables, so executeBindings only clears the dirty flags. sViewsWithIds sends
 * ViewIds.viewPagerStories to slot 1 of a two-slot bindings array, and the constructor passes that
 * pager to ViewPagerBinding.
 */
package app.homepage.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalia.homepagelib.ViewIds;

public class StoriesBindingImpl extends ViewPagerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The pager has no binding tag, so it is mapped by id into slot 1; slot 0 holds the root.
        sViewsWithIds.put(ViewIds.viewPagerStories, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public StoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: slot 0 for the root LinearLayout and slot 1 for the pager.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public StoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elvalia.homepagelib.utils.SelectiveViewPager) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply. Clearing the flags is what makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the all-ones start value, counts as pending.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the single flag bit before requestRebind(), which lets hasPendingBindings() report pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

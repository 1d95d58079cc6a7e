/*
 * Resolves the editor screen's views and hands them to AbstractEditorBinding; with no bound
 * variables there is nothing to push to the views. mapBindings fills a seven-slot array in which
 * slot 0 is the root LinearLayout and slots 1 to 6 are found by view id through INCLUDED_IDS. The
 * dirty-flag methods still follow the same protocol as the other bindings, so hasPendingBindings
 * and rebinding behave the same way.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.imagefilterlib.ui.adjust.AdjustListView;
import com.elvalia.imagefilterlib.ui.filter.FilterListView;
import com.elvalia.imagefilterlib.ui.glitch.GlitchListView;
import com.elvalia.imagefilterlib.ui.overlay.OverlayListView;
import com.elvalia.imagefilterlib.util.view.NonSwipeViewPager;

public class EditorBinding extends AbstractEditorBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray INCLUDED_IDS;
    public final LinearLayout rootLayout;


    public long dirtyFlags;

    static {
        INCLUDES = null;
        INCLUDED_IDS = new SparseIntArray();
        // Each id maps to a fixed slot of the bindings array, and the constructor's casts read
        // those same slots, so changing a slot here means changing the matching cast.
        INCLUDED_IDS.put(com.elvalia.imagefilterlib.ViewIds.tabFilterController, 1);
        INCLUDED_IDS.put(com.elvalia.imagefilterlib.ViewIds.viewPagerFilter, 2);
        INCLUDED_IDS.put(com.elvalia.imagefilterlib.ViewIds.overlayListView, 3);
        INCLUDED_IDS.put(com.elvalia.imagefilterlib.ViewIds.filterListView, 4);
        INCLUDED_IDS.put(com.elvalia.imagefilterlib.ViewIds.glitchListView, 5);
        INCLUDED_IDS.put(com.elvalia.imagefilterlib.ViewIds.adjustListView, 6);
    }

    public EditorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, INCLUDED_IDS));
    }

    public EditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 6 is the adjust
        // list, 4 the filter list, 5 the glitch list, 3 the overlay list, 1 the tabs and 2 the
        // pager.
        super(bindingComponent, root, 0
                , (AdjustListView) bindings[6]
                , (FilterListView) bindings[4]
                , (GlitchListView) bindings[5]
                , (OverlayListView) bindings[3]
                , (TabLayout) bindings[1]
                , (NonSwipeViewPager) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
        // With nothing bound, a rebind only clears the pending flag, so hasPendingBindings returns
        // false afterward.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

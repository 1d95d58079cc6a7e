/*
 * Binds a FilterListModel to a container holding a progress bar and the filter recycler view; the
 * only model value shown is the progress bar's visibility. setModel and invalidateAll set bits in
 * dirtyFlags under the object lock and ask for a rebind. executeBindings swaps the flags to zero
 * under the same lock, then updates the progress bar outside it and adds the white tint only on a
 * full invalidation.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.imagefilterlib.BR;
import com.elvalia.imagefilterlib.Colors;
import app.visibility.FilterListModel;
import progress.ProgressBarBindingAdapters;

public class FilterRecyclerBinding extends AbstractFilterRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray INCLUDED_IDS;
    public final RelativeLayout containerLayout;


    public long dirtyFlags;

    static {
        INCLUDES = null;
        INCLUDED_IDS = new SparseIntArray();
        INCLUDED_IDS.put(com.elvalia.imagefilterlib.ViewIds.recyclerViewFilters, 2);
    }

    public FilterRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: 0 is the container, 1 the progress bar, and 2 the recycler view
        // located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, INCLUDED_IDS));
    }

    public FilterRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[2]);
        this.dirtyFlags = -1;
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag((Object) null);
        // Only the two views reached by tag have their tags cleared; the recycler view, found by
        // id, is left as it is.
        this.progressBar.setTag((Object) null);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setModel(FilterListModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags in one locked step means a setModel that arrives during
            // this pass sets a fresh bit and gets its own rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        int progressBarVisibility = 0;
        FilterListModel model = this.model;
        if ((dirtyFlags & 0x3) != 0) {
            // A null model leaves the visibility at 0, which is View.VISIBLE, so the progress bar
            // shows until a model supplies another value.
            if (model != null) {
                // read model.getProgressVisibility()
                progressBarVisibility = model.getProgressVisibility();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x2) != 0) {
            ProgressBarBindingAdapters.setProgressColor(this.progressBar, ViewDataBinding.getColorFromResource(this.progressBar, Colors.white));
        }
    }
}

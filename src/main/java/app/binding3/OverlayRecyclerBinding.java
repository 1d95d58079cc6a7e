/*
 * Binds an OverlayListViewState to a container with a progress bar and the overlays recycler view,
 * taking the bar's visibility from the state's getVisibility. The dirty-flag cycle works as
 * follows: setModel marks 0x1, invalidateAll marks 0x2, and each requests a rebind.
 * executeBindings then clears the flags, writes the visibility on either bit and applies the white
 * tint on 0x2.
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
import overlay.OverlayListViewState;
import progress.ProgressBarBindingAdapters;

public class OverlayRecyclerBinding extends AbstractOverlayRecyclerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray INCLUDED_IDS;
    public final RelativeLayout containerLayout;


    /**
     * Apart from the constructor, this is written only inside blocks synchronized on this, the
     * same lock hasPendingBindings reads under.
     */
    public long dirtyFlags;

    static {
        INCLUDES = null;
        INCLUDED_IDS = new SparseIntArray();
        // This is slot 2 of the three-slot array; the progress bar in slot 1 is found by its tag
        // instead.
        INCLUDED_IDS.put(com.elvalia.imagefilterlib.ViewIds.recyclerViewOverlays, 2);
    }

    public OverlayRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, INCLUDED_IDS));
    }

    public OverlayRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[2]);
        this.dirtyFlags = -1;
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.progressBar.setTag(null);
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
    public void setModel(OverlayListViewState model) {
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
            this.dirtyFlags = 0;
        }
        int progressBarVisibility = 0;
        // The model is copied to a local before it is read, so the value used comes from one
        // object even if setModel replaces the field during the pass.
        OverlayListViewState model = this.model;
        if ((dirtyFlags & 0x3) != 0) {
            if (model != null) {
                // read model.getVisibility()
                progressBarVisibility = model.getVisibility();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x2) != 0) {
            // getColorFromResource resolves the white colour through the progress bar's own
            // context before it is handed to the adapter.
            ProgressBarBindingAdapters.setProgressColor(this.progressBar, ViewDataBinding.getColorFromResource(this.progressBar, Colors.white));
        }
    }
}

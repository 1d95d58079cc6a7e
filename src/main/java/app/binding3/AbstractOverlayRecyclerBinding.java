/*
 * Base binding that pairs a progress bar and a recycler view with an OverlayListViewState. The
 * views are fixed at construction, and the subclass's setModel stores the state in the public
 * model field.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import overlay.OverlayListViewState;

public abstract class AbstractOverlayRecyclerBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;
    public OverlayListViewState model;

    public AbstractOverlayRecyclerBinding(Object component, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
        super(component, root, localFieldCount);

        this.progressBar = progressBar;
        this.recyclerView = recyclerView;

    }

    public abstract void setModel(OverlayListViewState model);
}

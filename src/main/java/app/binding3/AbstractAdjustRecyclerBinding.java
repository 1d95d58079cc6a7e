/*
 * Base binding for a layout holding a progress bar and a recycler view, backed by an
 * AdjustListModel. It keeps the two views given at construction, and the subclass's setModel
 * stores the model in the public field and triggers a rebind.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adjust.AdjustListModel;

public abstract class AbstractAdjustRecyclerBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;
    public AdjustListModel model;

    public AbstractAdjustRecyclerBinding(Object component, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
        super(component, root, localFieldCount);

        this.progressBar = progressBar;
        this.recyclerView = recyclerView;

    }

    public abstract void setModel(AdjustListModel model);
}

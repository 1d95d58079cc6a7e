/*
 * Base binding for a progress bar and a recycler view driven by a FilterListModel. Both views are
 * stored at construction, and the subclass's setModel writes the public model field and schedules
 * the rebind that reads it.
 */
package app.binding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.visibility.FilterListModel;

public abstract class AbstractFilterRecyclerBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;
    public FilterListModel model;

    public AbstractFilterRecyclerBinding(Object component, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
        super(component, root, localFieldCount);

        this.progressBar = progressBar;
        this.recyclerView = recyclerView;

    }

    public abstract void setModel(FilterListModel model);
}

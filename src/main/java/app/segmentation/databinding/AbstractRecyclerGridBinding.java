/*
 * Base binding for a grid layout made of a single RecyclerView, exposed as recyclerView, with no
 * model variable.
 */
package app.segmentation.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerGridBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public AbstractRecyclerGridBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}

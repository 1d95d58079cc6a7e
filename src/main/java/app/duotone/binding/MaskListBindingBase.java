/*
 * Holds the mask list's recycler view and the state object bound to it, and leaves it to a
 * subclass to decide what storing that state does.
 */
package app.duotone.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import duotone.viewstate.DuotoneViewState;

public abstract class MaskListBindingBase extends ViewDataBinding {
    public final RecyclerView maskRecyclerView;
    public DuotoneViewState maskState;

    public MaskListBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView maskRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.maskRecyclerView = maskRecyclerView;
    }

    public abstract void setMaskState(DuotoneViewState maskState);

}

package cc;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The double-exposure screen's binding, as the module's mapper names it: binds the tagged root of fragment_double_exposure (the fragment finds its views by id).
 */
public class FragmentDoubleExposureBinding extends TaggedRootBinding {

    public FragmentDoubleExposureBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot, the root. With no view map, no child view is bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    public FragmentDoubleExposureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}

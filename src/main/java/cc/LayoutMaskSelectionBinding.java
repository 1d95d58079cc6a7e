package cc;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The mask list's binding, as the double-exposure mapper names it: binds the tagged root of layout_mask_selection.
 */
public class LayoutMaskSelectionBinding extends TaggedRootBinding {

    public LayoutMaskSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot, which holds the tagged root; the base constructor clears that tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    public LayoutMaskSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}

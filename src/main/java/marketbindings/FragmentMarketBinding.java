package marketbindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.TaggedRootBinding;

/**
 * The market screen binding, as the market module's mapper names it: binds the tagged root of fragment_market (the screen finds its views by id).
 */
public class FragmentMarketBinding extends TaggedRootBinding {

    public FragmentMarketBinding(DataBindingComponent bindingComponent, View root) {
        // With a single slot and no id table, mapBindings returns only the tagged root, which goes
        // to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    public FragmentMarketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}

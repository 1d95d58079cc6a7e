package marketbindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.TaggedRootBinding;

/**
 * The font pack detail screen binding, as the market module's mapper names it: binds the tagged root of fragment_market_detail (the screen finds its views by id).
 */
public class FragmentMarketDetailBinding extends TaggedRootBinding {

    public FragmentMarketDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with one slot and no id table collects just the tagged root, passed on
        // through the three-argument constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    public FragmentMarketDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}

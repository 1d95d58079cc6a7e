package marketbindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.TaggedRootBinding;

/**
 * The font market's list screen binding, as the market module's mapper names it: binds the tagged root of fragment_fonts (the screen finds its views by id).
 */
public class FragmentFontsBinding extends TaggedRootBinding {

    public FragmentFontsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with one slot and no id table collects only the tagged root, which the
        // three-argument constructor passes to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    public FragmentFontsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}

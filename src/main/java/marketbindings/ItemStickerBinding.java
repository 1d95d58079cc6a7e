package marketbindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.TaggedRootBinding;

/**
 * A sticker pack row's binding, as the market module's mapper names it: binds the tagged root of item_sticker (the screen finds its views by id).
 */
public class ItemStickerBinding extends TaggedRootBinding {

    public ItemStickerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with one slot and no id table gathers only the tagged root, which the base
        // class binds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    public ItemStickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
    }
}

// Stand-in for the generated binding mapper of the magic module (com.elvalia.magiclib.DataBinderMapperImpl, which
// lists other modules' mappers that cannot be built yet): binds the magic screen and its two row kinds by their
// "layout/<name>_0" root tags to the module's binding classes.
package androidx.databinding;

import android.view.View;

import app.binding4.CardItemBinding;
import app.binding4.MagicFragmentBinding;
import app.binding4.ToolItemBinding;

class MagicBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/fragment_magic_image_0".equals(view.getTag())) return new MagicFragmentBinding(component, view);
        if ("layout/item_magic_0".equals(view.getTag())) return new CardItemBinding(component, view);
        if ("layout/item_none_0".equals(view.getTag())) return new ToolItemBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

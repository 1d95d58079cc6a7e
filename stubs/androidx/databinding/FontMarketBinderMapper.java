// Stand-in for the generated binding mapper of the market module (net.elvalia.marketlibrary.DataBinderMapperImpl,
// which lists the sticker market's bindings and other modules' mappers that cannot be built yet): binds the font
// pack row by its "layout/item_fonts_0" root tag to the module's binding class.
package androidx.databinding;

import android.view.View;

import marketbindings.ItemFontsBinding;

class FontMarketBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/item_fonts_0".equals(view.getTag())) return new ItemFontsBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

// Stand-in for the generated binding mapper of the pop art module (com.elvalia.popartlib.DataBinderMapperImpl, which
// lists other modules' mappers that cannot be built yet): binds the pop art screen and its filter row by their
// "layout/<name>_0" root tags to the module's binding classes.
package androidx.databinding;

import android.view.View;

import app.binding.cysatix.CysaTixEditorBinding;
import app.binding.cysatix.FilterItemBinding;

class PopArtBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/fragment_pop_art_0".equals(view.getTag())) return new CysaTixEditorBinding(component, view);
        if ("layout/item_filter_0".equals(view.getTag())) return new FilterItemBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

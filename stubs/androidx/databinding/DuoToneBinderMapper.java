// Stand-in for the generated binding mapper of the duotone module (com.elvalia.duotonelib.DataBinderMapperImpl, which
// lists other modules' mappers that cannot be built yet): binds the duotone screen and its item row by their
// "layout/<name>_0" root tags to the module's binding classes.
package androidx.databinding;

import android.view.View;

import app.duotone.binding.DuoToneBindingImpl;
import app.duotone.binding.ItemPreviewBindingImpl;

class DuoToneBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/fragment_duotone_0".equals(view.getTag())) return new DuoToneBindingImpl(component, view);
        if ("layout/item_filter_duo_0".equals(view.getTag())) return new ItemPreviewBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

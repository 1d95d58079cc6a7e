// Stand-in for the generated binding mapper of the collage module (com.elvalia.collagelib.DataBinderMapperImpl, which
// lists other modules' mappers that cannot be built yet): binds the collage host and the collage screen by their
// "layout/<name>_0" root tags to the module's binding classes.
package androidx.databinding;

import android.view.View;

import app.binding.CollageEditBinding;
import app.binding.CollageRootBinding;

class CollageBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/activity_collage_0".equals(view.getTag())) return new CollageRootBinding(component, view);
        if ("layout/fragment_collage_0".equals(view.getTag())) return new CollageEditBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

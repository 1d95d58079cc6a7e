// Stand-in for the generated binding mapper of the drip module (com.elvalia.imagedriplib.DataBinderMapperImpl, which
// lists other modules' mappers and item bindings that cannot be built yet): binds the drip host, the drip editor and
// its controller panel by their "layout/<name>_0" root tags to the module's binding classes.
package androidx.databinding;

import android.view.View;

import app.drip.binding.DripMainTabBindingImpl;
import app.drip.binding.FrameLayoutBindingImpl;
import app.drip.binding.MainScreenBindingImpl;

class DripBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/fragment_drip_0".equals(view.getTag())) return new FrameLayoutBindingImpl(component, view);
        if ("layout/fragment_drip_edit_0".equals(view.getTag())) return new MainScreenBindingImpl(component, view);
        if ("layout/view_drip_controller_0".equals(view.getTag())) return new DripMainTabBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

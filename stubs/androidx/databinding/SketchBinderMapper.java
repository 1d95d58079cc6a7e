// Temporary stand-in for the sketch module's mapper (com.elvalia.imagesketchlib.DataBinderMapperImpl, which waits on
// the fragment, colour and background cell bindings it names): binds the sketch mode cell (item_sketch_mode) and the
// mode view's own layout (view_sketch_mode) by their "layout/<name>_0" root tags to the module's binding classes.
package androidx.databinding;

import android.view.View;

import app.sketch.binding.SketchAdjustBindingImpl;
import app.sketch.binding.SketchModeViewBinding;

class SketchBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/item_sketch_mode_0".equals(view.getTag())) return new SketchModeViewBinding(component, view);
        if ("layout/view_sketch_mode_0".equals(view.getTag())) return new SketchAdjustBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

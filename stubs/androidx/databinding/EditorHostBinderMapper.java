// Stand-in for the generated binding mapper of the editor host's layouts while that module's own generated mapper
// (com.elvalia.photoeditorlib.DataBinderMapperImpl, which lists the mappers of 24 other modules) cannot be built:
// binds the same five layouts, by their "layout/<name>_0" root tag, to the same binding classes.
package androidx.databinding;

import android.view.View;

import app.databinding.BaseFrameBindingImpl;
import app.databinding.EffectActionsBindingImpl;
import app.databinding.PhotoEditorMainBindingImpl;
import app.databinding.PhotoEditorTabBindingImpl;
import app.databinding.TransformActionsBindingImpl;

class EditorHostBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if ("layout/activity_photo_editor_0".equals(tag)) return new BaseFrameBindingImpl(component, view);
        if ("layout/fragment_photo_editor_0".equals(tag)) return new PhotoEditorMainBindingImpl(component, view);
        if ("layout/view_crop_controller_0".equals(tag)) return new TransformActionsBindingImpl(component, view);
        if ("layout/view_effect_controller_0".equals(tag)) return new EffectActionsBindingImpl(component, view);
        if ("layout/view_main_bottom_0".equals(tag)) return new PhotoEditorTabBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

// Stand-in for the generated binding mapper of the segmentation module while its own generated mapper
// (com.elvalia.segmentationuilib.DataBinderMapperImpl, which needs the bindings of views not in the build yet) cannot
// be built: binds the segmentation host's layout, by its "layout/<name>_0" root tag, to the same binding class.
package androidx.databinding;

import android.view.View;

import app.segmentation.databinding.FrameBindingImpl;

class SegmentationBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if ("layout/fragment_segmentation_main_0".equals(tag)) return new FrameBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

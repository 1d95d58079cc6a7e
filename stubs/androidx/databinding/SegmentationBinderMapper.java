// Stand-in for the generated binding mapper of the segmentation module while its own generated mapper
// (com.elvalia.segmentationuilib.DataBinderMapperImpl, which collects the dialogs module's mapper, not in the build
// yet) cannot be built: binds the module's layouts, by their "layout/<name>_0" root tags, to the same binding classes.
package androidx.databinding;

import android.view.View;

import app.segmentation.databinding.BackgroundCategoryBinding;
import app.segmentation.databinding.BadgeItemBindingImpl;
import app.segmentation.databinding.BlurEditBinding;
import app.segmentation.databinding.ColorEditBinding;
import app.segmentation.databinding.FrameBindingImpl;
import app.segmentation.databinding.ImageEditorBindingImpl;
import app.segmentation.databinding.ImageItemBindingImpl;
import app.segmentation.databinding.PreviewCardBinding;
import app.segmentation.databinding.PreviewItemBindingImpl;
import app.segmentation.databinding.RecyclerBindingImpl;
import app.segmentation.databinding.RecyclerGridBindingImpl;
import app.segmentation.databinding.SeekBarApplyBinding;
import app.segmentation.databinding.SpiralCategoryBinding;

class SegmentationBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if ("layout/fragment_segmentation_main_0".equals(tag)) return new FrameBindingImpl(component, view);
        if ("layout/fragment_background_pager_item_0".equals(tag)) return new RecyclerBindingImpl(component, view);
        if ("layout/fragment_spiral_pager_item_0".equals(tag)) return new RecyclerGridBindingImpl(component, view);
        if ("layout/item_background_custom_0".equals(tag)) return new PreviewItemBindingImpl(component, view);
        if ("layout/item_background_image_0".equals(tag)) return new ImageItemBindingImpl(component, view);
        if ("layout/item_background_removal_0".equals(tag)) return new BadgeItemBindingImpl(component, view);
        if ("layout/item_shape_spiral_0".equals(tag)) return new PreviewCardBinding(component, view);
        if ("layout/layout_adjustment_background_0".equals(tag)) return new BlurEditBinding(component, view);
        if ("layout/layout_adjustment_spiral_0".equals(tag)) return new ColorEditBinding(component, view);
        if ("layout/layout_background_selection_0".equals(tag)) return new BackgroundCategoryBinding(component, view);
        if ("layout/layout_motion_0".equals(tag)) return new SeekBarApplyBinding(component, view);
        if ("layout/layout_spiral_selection_0".equals(tag)) return new SpiralCategoryBinding(component, view);
        if ("layout/view_segmentation_controller_0".equals(tag)) return new ImageEditorBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

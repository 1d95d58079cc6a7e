// Stand-in for the generated binding mapper of the poster module (com.elvalia.imageposterlib.DataBinderMapperImpl,
// which is not in the sources and would list other modules' mappers that cannot be built yet): binds the poster
// screen and its template row by their "layout/<name>_0" root tags to the module's binding classes.
package androidx.databinding;

import android.view.View;

import app.binding5.ImagePosterBinding;
import app.binding5.ItemPreviewBinding;

class PosterBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/fragment_image_poster_0".equals(view.getTag())) return new ImagePosterBinding(component, view);
        if ("layout/item_poster_preview_0".equals(view.getTag())) return new ItemPreviewBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

// Stand-in for the generated binding mapper of the home page module (com.elvalia.homepagelib.DataBinderMapperImpl,
// which lists the dialogs module's mapper and old-page bindings that are not built yet): binds the stories screen,
// its story page, the page's progress bar and the old page's story feed item by their "layout/<name>_0" root tags to the module's binding classes.
package androidx.databinding;

import android.view.View;

import app.homepage.binding.ProgressBarBinding;
import app.homepage.binding.StaticItemDataBinding;
import app.homepage.binding.StoriesBindingImpl;
import app.homepage.binding.StoryDetailBindingImpl;

class StoriesBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/fragment_story_pager_0".equals(view.getTag())) return new StoriesBindingImpl(component, view);
        if ("layout/fragment_story_item_0".equals(view.getTag())) return new StoryDetailBindingImpl(component, view);
        if ("layout/view_item_story_indicator_0".equals(view.getTag())) return new ProgressBarBinding(component, view);
        if ("layout/item_story_feed_0".equals(view.getTag())) return new StaticItemDataBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}

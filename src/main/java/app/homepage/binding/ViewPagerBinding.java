/*
 * Data-binding holder exposing one SelectiveViewPager. The constructor forwards the component,
 * root and field count to ViewDataBinding.
 */
package app.homepage.binding;

import com.elvalia.homepagelib.utils.SelectiveViewPager;

public abstract class ViewPagerBinding extends androidx.databinding.ViewDataBinding {

    public final SelectiveViewPager selectiveViewPager;


    public ViewPagerBinding(Object _bindingComponent, android.view.View _root,
            int _localFieldCount, SelectiveViewPager selectiveViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectiveViewPager = selectiveViewPager;
    }
}

/*
 * Holds the spiral-category screen's nine views as final fields, set once by the constructor from
 * SpiralCategoryBinding's bindings array.
 */
package app.segmentation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class SpiralCategoryLayoutBinding extends ViewDataBinding {

    public final FrameLayout adjustmentHolder;
    public final AppCompatImageView adjustmentIcon;
    public final TabLayout categoryTabs;
    public final ViewPager categoryPager;
    public final FrameLayout containerLayout;
    public final AppCompatImageView cancelIcon;
    public final AppCompatImageView applyIcon;
    public final RelativeLayout overlayLayout;
    public final AppCompatImageView maskEditIcon;

    /**
     * Same fields as BackgroundCategoryLayoutBinding, but overlayLayout comes second and the tabs
     * and pager come last. Four parameters share the image-view type, so arguments ordered as for
     * the other class would still compile and bind the wrong icons. localFieldCount passes
     * straight to ViewDataBinding.
     */
    public SpiralCategoryLayoutBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout containerLayout, RelativeLayout overlayLayout, AppCompatImageView cancelIcon, AppCompatImageView maskEditIcon, AppCompatImageView adjustmentIcon, AppCompatImageView applyIcon, FrameLayout adjustmentHolder, TabLayout categoryTabs, ViewPager categoryPager) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.overlayLayout = overlayLayout;
        this.cancelIcon = cancelIcon;
        this.maskEditIcon = maskEditIcon;
        this.adjustmentIcon = adjustmentIcon;
        this.applyIcon = applyIcon;
        this.adjustmentHolder = adjustmentHolder;
        this.categoryTabs = categoryTabs;
        this.categoryPager = categoryPager;
    }
}

/*
 * Holds the nine views of the background-category layout as public final fields, so callers reach
 * them without lookups. The constructor takes them in a fixed positional order that
 * BackgroundCategoryBinding must match slot by slot.
 */
package app.segmentation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class BackgroundCategoryLayoutBinding extends ViewDataBinding {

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
     * localFieldCount is passed straight to ViewDataBinding; the only caller shown passes 0. Each
     * view is stored once and never reassigned. Four parameters share the image-view type, so a
     * wrong argument order would still compile and would put, for example, the cancel icon into
     * applyIcon.
     */
    public BackgroundCategoryLayoutBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout containerLayout, TabLayout categoryTabs, ViewPager categoryPager, RelativeLayout overlayLayout, AppCompatImageView cancelIcon, AppCompatImageView applyIcon, AppCompatImageView maskEditIcon, AppCompatImageView adjustmentIcon, FrameLayout adjustmentHolder) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = containerLayout;
        this.categoryTabs = categoryTabs;
        this.categoryPager = categoryPager;
        this.overlayLayout = overlayLayout;
        this.cancelIcon = cancelIcon;
        this.applyIcon = applyIcon;
        this.maskEditIcon = maskEditIcon;
        this.adjustmentIcon = adjustmentIcon;
        this.adjustmentHolder = adjustmentHolder;
    }
}

/*
 * Base binding for the editor screen. It holds final references to a tab layout, a view pager that
 * cannot be swiped, and four effect list views (adjust, filter, glitch, overlay). It has no bound
 * variable, so a subclass only resolves these views and passes them in.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.elvalia.imagefilterlib.ui.adjust.AdjustListView;
import com.elvalia.imagefilterlib.ui.filter.FilterListView;
import com.elvalia.imagefilterlib.ui.glitch.GlitchListView;
import com.elvalia.imagefilterlib.ui.overlay.OverlayListView;
import com.elvalia.imagefilterlib.util.view.NonSwipeViewPager;

public abstract class AbstractEditorBinding extends ViewDataBinding {

    public final AdjustListView adjustListView;
    public final FilterListView filterListView;
    public final GlitchListView glitchListView;
    public final OverlayListView overlayListView;
    public final TabLayout tabLayout;
    public final NonSwipeViewPager viewPager;

    /**
     * The views arrive already cast by the subclass and are only stored here, so the argument
     * order must match the order the subclass passes them in.
     */
    public AbstractEditorBinding(Object component, View root, int localFieldCount, AdjustListView adjustListView, FilterListView filterListView, GlitchListView glitchListView, OverlayListView overlayListView, TabLayout tabLayout, NonSwipeViewPager viewPager) {
        super(component, root, localFieldCount);

        this.adjustListView = adjustListView;
        this.filterListView = filterListView;
        this.glitchListView = glitchListView;
        this.overlayListView = overlayListView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

    }
}

/*
 * Drives a ViewPager whose tab pages already exist as children of the pager and are never
 * inflated. instantiateItem looks up each tab's page view by id, and destroyItem leaves it in
 * place, so the pages stay attached across swipes. Titles come from each tab's string resource.
 */
package app.filter.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.elvalia.imagefilterlib.FilterTab
import app.ids.ViewIds

class FilterTabPagerAdapter(private val context: Context, filterTabs: List<FilterTab>) : PagerAdapter() {

    private val tabs = filterTabs

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself, so the page key and the view are the same
        // object.
        return view == obj
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(tabs[position].tabNameResource)
    }

    override fun destroyItem(collection: ViewGroup, position: Int, obj: Any) {
        // NOOP
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // The lookup searches the container's hierarchy, and !! throws if the tab's view is not
        // present there.
        return collection.findViewById<View>(getTabViewId(tabs[position]))!!
    }

    private fun getTabViewId(tab: FilterTab) = when (tab) {
        FilterTab.FILTER -> ViewIds.filterListView
        FilterTab.ADJUST -> ViewIds.adjustListView
        FilterTab.OVERLAY -> ViewIds.overlayListView
        FilterTab.GLITCH -> ViewIds.glitchListView
    }
}

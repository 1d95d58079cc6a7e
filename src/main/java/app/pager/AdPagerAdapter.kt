/*
 * Feeds a ViewPager two fixed pages that are views already inside the pager, found by id instead
 * of being inflated: position 0 is the cover image and position 1 the native ad layout.
 */
package app.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.elvalia.homepagelib.ViewIds

class AdPagerAdapter : PagerAdapter() {
    override fun getCount(): Int {
        return 2
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages are views that already live in the container, so nothing is removed.
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        // getCount limits positions to 0 and 1, so only the two real ids are looked up.
        val view: View = collection.findViewById(
            when (position) {
                0 -> ViewIds.imageViewCover
                1 -> ViewIds.layoutNativeAd
                else -> 0
            }
        )!!
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself, so identity comparison matches each page
        // to its view.
        return view === obj
    }
}

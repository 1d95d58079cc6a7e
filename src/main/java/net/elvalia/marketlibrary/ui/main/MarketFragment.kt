/*
 * Tabbed list page: a ViewPager with one page per MarketType entry and a TabLayout that mirrors
 * it. Page count, page order and titles all come from MarketType.getEntries(). Entries are in
 * declaration order, so an entry's index equals its ordinal, and the requested type's ordinal
 * picks the starting tab. Pages live in the child manager, so each list's parent fragment is this
 * page, and MainMarketFragment sits one level above.
 */
package net.elvalia.marketlibrary.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import marketresources.R
import net.elvalia.marketlibrary.ui.MarketType
import net.elvalia.marketlibrary.ui.list.fonts.FontsMarketFragment
import net.elvalia.marketlibrary.ui.list.sticker.StickersMarketFragment

/**
 * The market's list page: a tab a market type (fonts, stickers), each over its list of packs; the
 * type the market was opened for is shown first.
 */
class MarketFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_market, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = view.requireViewById<ViewPager>(R.id.viewPagerMarket)
        // Only the page on screen is resumed; the other pages stop at started.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = MarketType.getEntries().size

            // Called only when the pager holds no fragment for a position; the when must gain a
            // branch for each new MarketType.
            override fun getItem(position: Int): Fragment = when (MarketType.getEntries()[position]) {
                MarketType.FONTS -> FontsMarketFragment.newInstance()
                MarketType.STICKER -> StickersMarketFragment.newInstance()
            }

            // Any type other than FONTS gets the stickers title.
            override fun getPageTitle(position: Int): CharSequence = getString(
                if (MarketType.getEntries()[position] == MarketType.FONTS) R.string.market_tab_fonts else R.string.market_tab_stickers
            )
        }
        // The tabs are built from the adapter's page titles, and tab selection and swiping stay in
        // step.
        view.requireViewById<TabLayout>(R.id.tabLayoutMarket).setupWithViewPager(viewPager)
        // Only on first creation, so a restored pager keeps the tab the user left it on. For
        // example, a type at index 1 opens on the second tab.
        if (savedInstanceState == null) {
            viewPager.currentItem = (arguments?.getSerializable(KEY_MARKET_TYPE) as? MarketType ?: MarketType.STICKER).ordinal
        }
    }

    companion object {
        private const val KEY_MARKET_TYPE = "KEY_MARKET_TYPE"

        fun newInstance(marketType: MarketType) = MarketFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_MARKET_TYPE, marketType) }
        }
    }
}

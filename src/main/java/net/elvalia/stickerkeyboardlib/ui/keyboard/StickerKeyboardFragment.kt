/*
 * Sticker keyboard fragment that is also the market's listener. StickerKeyboardDisplayer adds it
 * to a container and passes the market container id as an argument; the sticker container arrives
 * as a plain field. Tabs come from the view model's state, and page changes go back to the view
 * model through selectTab. Opening the market, hiding the keyboard and handling back all use
 * parentFragmentManager. There, MainMarketFragment is placed under its TAG, so handleBack and
 * onDetailSelected can find and remove it.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.sticker.bindings.StickerTabsBinding
import com.elvalia.stickerlibdata.data.Sticker
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import net.elvalia.marketlibrary.ui.MarketDetailListener
import net.elvalia.marketlibrary.ui.main.MainMarketFragment
import net.elvalia.marketlibrary.ui.model.MarketDetailModel
import net.elvalia.stickerkeyboardlib.util.StickerViewCreator
import sticker.keyboard.StickerKeyboardCategoryTabItem
import sticker.analytics.StickerAnalytics
import stickerresources.R

/**
 * The sticker keyboard: a tab per category over the pages of its collections. A picked sticker is
 * added to the sticker container of the screen that shows the keyboard; done hides the keyboard;
 * the market button opens the sticker market in the market container, and a pack used from there
 * selects its category.
 */
class StickerKeyboardFragment : Fragment(), MarketDetailListener {

    /**
     * Set in onCreateView; it must not be touched before the view exists.
     */
    private lateinit var binding: StickerTabsBinding

    private lateinit var viewModel: StickerKeyboardViewModel

    private lateinit var pagerAdapter: StickerCategoryPagerAdapter

    /**
     * Created in onCreate and cleared in onDestroy, matching the fragment's lifetime rather than
     * the view's.
     */
    private var stickerViewCreator: StickerViewCreator? = null

    /**
     * Where picked stickers go; set by StickerKeyboardDisplayer each time the keyboard is shown.
     */
    var stickerContainer: ViewGroup? = null

    /**
     * Read on each access; requireArguments throws when the fragment was not built through
     * newInstance.
     */
    private val marketContainerId: Int
        get() = requireArguments().getInt(KEY_MARKET_CONTAINER_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(StickerKeyboardViewModel::class.java)
        // Uses the application context, so the creator holds no reference to the activity.
        stickerViewCreator = StickerViewCreator(requireContext().applicationContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_keyboard, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child manager makes each category page a child of this fragment;
        // StickerCollectionFragment relies on that to reach addSticker.
        pagerAdapter = StickerCategoryPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Every page change, by swipe or by tab tap, is reported to the view model.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.selectTab(position)
            }
        })
        binding.doneLayout.setOnClickListener { hide() }
        binding.marketImage.setOnClickListener { openMarket() }

        // Bound to the view's lifecycle, so a recreated view registers a fresh observer and the
        // old one is dropped.
        viewModel.getStateLiveData().observe(viewLifecycleOwner) { state ->
            val tabs = state.getCategoryTabs()
            pagerAdapter.updateCategories(tabs)
            // Tab views are rebuilt on every emission, after the adapter update that creates the
            // tabs; an index with no tab is skipped.
            tabs.forEachIndexed { index, tab -> binding.tabLayout.getTabAt(index)?.customView = createTabView(tab) }
            // The current page is reselected after each update, because onPageSelected does not
            // fire for the page already shown; an empty tab list skips this.
            if (tabs.isNotEmpty()) viewModel.selectTab(binding.viewPager.currentItem)
        }
    }

    private fun createTabView(tab: StickerKeyboardCategoryTabItem): View {
        val tabView = layoutInflater.inflate(R.layout.view_keyboard_tab_item, binding.tabLayout, false)
        val category = tab.stickerCategory
        // Only asset categories carry their own icon; every other category gets the placeholder.
        tabView.requireViewById<ImageView>(R.id.imageViewCategoryIcon).setImageResource(
            if (category is AssetStickerCategory) category.iconRes else R.drawable.sticker_category_placeholder
        )
        tabView.requireViewById<View>(R.id.viewNewBadge).visibility = tab.visibility
        return tabView
    }

    /**
     * Returns silently while no sticker container has been set.
     */
    fun addSticker(sticker: Sticker) {
        val container = stickerContainer ?: return
        stickerViewCreator?.addSticker(sticker, container)
    }

    private fun openMarket() {
        StickerAnalytics.logMarketClicked()
        // replace clears whatever sits in the market container. The tag lets handleBack and
        // onDetailSelected find the market, and commitNow makes it present at once.
        parentFragmentManager.beginTransaction()
            .replace(marketContainerId, MainMarketFragment.newInstance(), MainMarketFragment.TAG)
            .commitNow()
    }

    /**
     * Closes the market when it is open, else hides the keyboard. Returns false when neither shows.
     */
    fun handleBack(): Boolean {
        // The market is checked first, so back closes an open market before it hides the keyboard.
        val market = parentFragmentManager.findFragmentByTag(MainMarketFragment.TAG)
        if (market != null) {
            parentFragmentManager.beginTransaction().remove(market).commitNow()
            return true
        }
        // An already hidden keyboard returns false, so the caller can handle back itself.
        if (isHidden) return false
        hide()
        return true
    }

    private fun hide() {
        parentFragmentManager.beginTransaction().hide(this).commitNow()
    }

    /**
     * Called by MainMarketFragment when a pack is used: the market closes first, then a sticker
     * pack moves the pager to its category.
     */
    override fun onDetailSelected(marketDetail: MarketDetailModel) {
        parentFragmentManager.findFragmentByTag(MainMarketFragment.TAG)?.let {
            parentFragmentManager.beginTransaction().remove(it).commitNow()
        }
        if (marketDetail is MarketDetailModel.Sticker) {
            val index = viewModel.findCategoryIndex(marketDetail)
            // A negative index means the category was not found, and the current page stays; a
            // font selection only closes the market.
            if (index >= 0) binding.viewPager.currentItem = index
        }
    }

    /**
     * Details are opened by MainMarketFragment itself, so nothing happens here.
     */
    override fun onDetailAction(marketDetail: MarketDetailModel) = Unit

    override fun onDestroy() {
        // Cleared in onDestroy, not onDestroyView, matching the creator's creation in onCreate.
        stickerViewCreator?.clearDisposables()
        super.onDestroy()
    }

    companion object {
        private const val KEY_MARKET_CONTAINER_ID = "KEY_MARKET_CONTAINER_ID"

        fun newInstance(marketContainerId: Int) = StickerKeyboardFragment().apply {
            arguments = Bundle().apply { putInt(KEY_MARKET_CONTAINER_ID, marketContainerId) }
        }
    }
}

/*
 * Host for the market. It fills its container once with the tabbed list page, stacks pack details
 * over it, and forwards selections outward. It implements MarketDetailListener itself, so the list
 * and detail fragments beneath it find it as their parent fragment. onDetailAction pushes a detail
 * onto the back stack. onDetailSelected hands the model to a sibling listener, or else to the
 * parent. close removes this fragment from its own manager.
 */
package net.elvalia.marketlibrary.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import marketresources.R
import net.elvalia.marketlibrary.ui.MarketDetailListener
import net.elvalia.marketlibrary.ui.MarketType
import net.elvalia.marketlibrary.ui.detail.fonts.FontMarketDetailFragment
import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragment
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * The market's host: the list of packs (fonts and stickers, the type it was opened for first), and a
 * pack's detail over it. A pack that is used (already downloaded) goes to the screen that opened the
 * market: the listener beside this fragment, or the fragment that holds it.
 */
class MainMarketFragment : Fragment(), MarketDetailListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main_market, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.imageViewMarketClose).setOnClickListener { close() }
        // Only on first creation: after a restore, the child manager brings back the list page
        // itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // A missing argument, or one of another type, falls back to STICKER.
            val marketType = arguments?.getSerializable(KEY_MARKET_TYPE) as? MarketType ?: MarketType.STICKER
            // commitNow, so the list page exists as soon as the view is set up.
            childFragmentManager.beginTransaction().replace(R.id.mainMarketContainer, MarketFragment.newInstance(marketType)).commitNow()
        }
    }

    override fun onDetailSelected(marketDetail: MarketDetailModel) {
        // A sibling listener in the same manager, such as the sticker keyboard, is tried first.
        // This fragment is excluded so it never calls itself. The parent is used only when no
        // sibling listener is found.
        parentFragmentManager.fragments.filterIsInstance<MarketDetailListener>()
            .firstOrNull { it !== this }
            ?.onDetailSelected(marketDetail)
            ?: (parentFragment as? MarketDetailListener)?.onDetailSelected(marketDetail)
    }

    override fun onDetailAction(marketDetail: MarketDetailModel) {
        val detail = when (marketDetail) {
            is MarketDetailModel.Sticker -> StickerMarketDetailFragment.newInstance(marketDetail)
            is MarketDetailModel.Font -> FontMarketDetailFragment.newInstance(marketDetail)
        }
        // add keeps the list page underneath; addToBackStack lets back pop the detail off and
        // return to the list.
        childFragmentManager.beginTransaction()
            .add(R.id.mainMarketContainer, detail)
            .addToBackStack(null)
            .commit()
    }

    private fun close() {
        // Removed synchronously, so the fragment is gone before the click returns.
        parentFragmentManager.beginTransaction().remove(this).commitNow()
    }

    companion object {
        /**
         * Tag under which the sticker keyboard adds, finds and removes this fragment.
         */
        const val TAG = "MainMarketFragment"
        private const val KEY_MARKET_TYPE = "KEY_MARKET_TYPE"

        fun newInstance(marketType: MarketType = MarketType.STICKER) = MainMarketFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_MARKET_TYPE, marketType) }
        }
    }
}

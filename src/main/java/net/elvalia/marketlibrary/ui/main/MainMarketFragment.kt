package net.elvalia.marketlibrary.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import marketresources.R
import net.elvalia.marketlibrary.ui.MarketDetailListener
import net.elvalia.marketlibrary.ui.detail.sticker.StickerMarketDetailFragment
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * The market's host: the list of packs, and a pack's detail over it. A pack that is used (already
 * downloaded) goes to the screen that opened the market, the listener beside this fragment.
 */
class MainMarketFragment : Fragment(), MarketDetailListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main_market, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.imageViewMarketClose).setOnClickListener { close() }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.mainMarketContainer, MarketFragment()).commitNow()
        }
    }

    override fun onDetailSelected(marketDetail: MarketDetailModel) {
        parentFragmentManager.fragments.filterIsInstance<MarketDetailListener>()
            .firstOrNull { it !== this }
            ?.onDetailSelected(marketDetail)
    }

    override fun onDetailAction(marketDetail: MarketDetailModel) {
        if (marketDetail is MarketDetailModel.Sticker) {
            childFragmentManager.beginTransaction()
                .add(R.id.mainMarketContainer, StickerMarketDetailFragment.newInstance(marketDetail))
                .addToBackStack(null)
                .commit()
        }
    }

    private fun close() {
        parentFragmentManager.beginTransaction().remove(this).commitNow()
    }

    companion object {
        const val TAG = "MainMarketFragment"

        fun newInstance() = MainMarketFragment()
    }
}

package net.elvalia.marketlibrary.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import marketresources.R
import net.elvalia.marketlibrary.ui.list.sticker.StickersMarketFragment

/**
 * The market's list page: the sticker packs (the keyboard's market shows the sticker type).
 */
class MarketFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_market, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.marketListContainer, StickersMarketFragment.newInstance())
                .commitNow()
        }
    }
}

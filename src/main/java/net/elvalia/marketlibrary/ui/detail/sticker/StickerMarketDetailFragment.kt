/*
 * Shows a sticker pack's name and one action button, both driven by the view model's view state.
 * onCreate takes a view model scoped to this fragment and initializes it only when it has no state
 * yet, using the pack from the arguments that newInstance stores. The button label and the tap
 * both go through isContentReady first: a ready pack is handed to the parent MarketDetailListener.
 * Otherwise the paywall or a download is started.
 */
package net.elvalia.marketlibrary.ui.detail.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.premium.ActivityHelper
import androidx.lifecycle.ViewModelProvider
import com.elvalia.segmentationuilib.Status
import marketresources.R
import net.elvalia.marketlibrary.ui.MarketDetailListener
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * A sticker pack's detail: its button downloads the pack (a pack that is not free shows the paywall
 * to a free user), then uses it.
 */
class StickerMarketDetailFragment : Fragment() {

    private lateinit var viewModel: StickerMarketDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(StickerMarketDetailViewModel::class.java)
        // A retained view model, such as one kept after a configuration change, already holds
        // state, so initialize is not repeated.
        if (viewModel.viewStateLiveData.value == null) {
            // Throws if the argument is absent, so the fragment must be created with newInstance.
            viewModel.initialize(MarketDetailModel.Sticker(requireArguments().getParcelable(KEY_MARKET_ITEM)!!))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sticker_market_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nameText = view.requireViewById<TextView>(R.id.textViewDetailName)
        val actionText = view.requireViewById<TextView>(R.id.textViewDetailAction)
        view.requireViewById<View>(R.id.imageViewDetailBack).setOnClickListener { parentFragmentManager.popBackStack() }
        actionText.setOnClickListener { onAction() }
        viewModel.viewStateLiveData.observe(viewLifecycleOwner) { state ->
            nameText.text = state.marketDetailModel.marketItem.marketGroupName
            // The first match wins; e.g. a pack whose download failed shows try again even when
            // the paywall is required, and a ready pack shows use whatever its status.
            actionText.setText(
                when {
                    viewModel.isContentReady() -> R.string.use
                    state.stickerResource?.status == Status.LOADING -> R.string.downloading
                    state.stickerResource?.status == Status.ERROR -> R.string.try_process_again
                    viewModel.isPaywallRequired() -> R.string.market_pro
                    else -> R.string.market_download
                }
            )
        }
    }

    private fun onAction() {
        // The tap follows the label's order but has no error case, so after a failed download a
        // free user meets the paywall and any other user downloads again; a tap while loading does
        // nothing.
        when {
            viewModel.isContentReady() ->
                (parentFragment as? MarketDetailListener)?.onDetailSelected(viewModel.getMarketDetailModel())
            viewModel.isPaywallRequired() -> ActivityHelper.showPremiumScreen(requireActivity() as AppCompatActivity)
            viewModel.viewStateLiveData.value?.stickerResource?.status != Status.LOADING -> viewModel.downloadSticker()
        }
    }

    companion object {
        private const val KEY_MARKET_ITEM = "KEY_MARKET_ITEM"

        fun newInstance(marketDetailModel: MarketDetailModel.Sticker) = StickerMarketDetailFragment().apply {
            // Only the market item is stored; onCreate wraps it again in
            // MarketDetailModel.Sticker.
            arguments = Bundle().apply { putParcelable(KEY_MARKET_ITEM, marketDetailModel.marketItem) }
        }
    }
}

package net.elvalia.marketlibrary.ui.list.fonts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.font.download.FontDownloadResult
import com.elvalia.fontslib.model.AvailableType
import config.AppVersionProvider
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.ui.MarketDetailListener
import net.elvalia.marketlibrary.ui.MarketState
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * Font market list: one row a font pack. A row opens the pack's detail (the listener's action, as
 * in the sticker list); its button downloads the pack (a free pack, or any pack for premium or while
 * the market is free) or, once the pack is there, uses it (the listener's selection). A locked
 * pack's button opens its detail.
 */
class FontsMarketFragment : Fragment() {

    /**
     * Created with the fragment, not the view, so the same adapter is reattached when the view is
     * rebuilt.
     */
    private val adapter = FontsMarketAdapter()

    private lateinit var viewModel: FontsMarketFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(FontsMarketFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fonts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fontList = view.findViewById<RecyclerView>(R.id.recyclerViewFonts)!!
        fontList.layoutManager = LinearLayoutManager(requireContext())
        fontList.adapter = adapter

        // The detail's isPro flag is the row's usable state, so a downloaded pack opens with its
        // "use" button.
        adapter.onItemClickListener = { viewState ->
            listener()?.onDetailAction(MarketDetailModel.Font(viewState.marketItem, isUsable(viewState)))
        }
        adapter.onActionClickListener = { viewState ->
            when {
                // Usable comes first: a downloaded pack is selected even if it is locked.
                isUsable(viewState) -> listener()?.onDetailSelected(MarketDetailModel.Font(viewState.marketItem, true))
                // Downloads a free pack, or any pack for a premium user or while MarketState is
                // enabled. Otherwise the locked pack's detail opens.
                viewState.marketItem.marketAvailableType == AvailableType.FREE ||
                    AppVersionProvider.isPremium(requireContext()) || MarketState.INSTANCE.isEnabled() -> viewModel.download(viewState)
                else -> listener()?.onDetailAction(MarketDetailModel.Font(viewState.marketItem, false))
            }
        }
        viewModel.getStateLiveData().observe(viewLifecycleOwner) { adapter.setItems(it.marketItems) }
    }

    /**
     * A partial download result counts as usable, the same as a pack whose fonts are all there.
     */
    private fun isUsable(viewState: FontsMarketItemViewState) =
        viewState.isAllFontsAvailable || viewState.multipleFontDownloadResponse is FontDownloadResult.Partial

    /** The market's host, which holds the list page that holds this list (as the sticker list finds it). */
    private fun listener(): MarketDetailListener? =
        parentFragment?.parentFragment as? MarketDetailListener ?: parentFragment as? MarketDetailListener
            ?: activity as? MarketDetailListener

    companion object {
        /**
         * An empty Bundle, so the arguments are never null.
         */
        fun newInstance() = FontsMarketFragment().apply { arguments = Bundle() }
    }
}

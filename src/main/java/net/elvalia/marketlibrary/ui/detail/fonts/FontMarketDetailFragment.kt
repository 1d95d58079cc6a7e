/*
 * Detail screen for one font pack. newInstance stores the pack and its isPro flag in the
 * arguments. onCreate rebuilds a MarketDetailModel.Font from those arguments and hands it to
 * FontMarketDetailViewModel. From then on, the view model's state LiveData redraws the name, the
 * badge and the button. A button click picks one of three outcomes: pass the model to the
 * listener, open the premium screen, or start a download through the view model.
 */
package net.elvalia.marketlibrary.ui.detail.fonts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.premium.ActivityHelper
import androidx.lifecycle.ViewModelProvider
import com.elvalia.fontslib.model.MarketItem
import net.elvalia.marketlibrary.R
import net.elvalia.marketlibrary.ui.MarketDetailListener
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * Font pack detail: the pack's name, its pro badge and the button, which uses a pack that is there
 * (the listener's selection), shows the paywall for a locked pack and downloads the others.
 */
class FontMarketDetailFragment : Fragment() {

    /**
     * Set in onCreate, so it is ready before onViewCreated registers its observer and click
     * handler.
     */
    private lateinit var viewModel: FontMarketDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model outlives a configuration change; the model is
        // still set again from the same arguments on each onCreate.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application))
            .get(FontMarketDetailViewModel::class.java)
        val arguments = requireArguments()
        // The non-null assertion throws when the fragment was built without newInstance's
        // arguments; a missing pro flag reads as false.
        viewModel.setMarketDetailModel(
            MarketDetailModel.Font(arguments.getParcelable<MarketItem>(KEY_MARKET_ITEM)!!, arguments.getBoolean(KEY_IS_PRO))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_market_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing view id fails here, at view creation, rather than later inside the observer.
        val name = view.findViewById<TextView>(R.id.textViewName)!!
        val badge = view.findViewById<ImageView>(R.id.imageViewBadge)!!
        val button = view.findViewById<TextView>(R.id.actionButton)!!
        // Bound to the view's lifecycle, so the observer goes away with the view and the state
        // redraws all four views on each emission.
        viewModel.getStateLiveData().observe(viewLifecycleOwner) { state ->
            name.text = state.getFontName()
            // The state supplies colours and drawables from a context, so these calls need the
            // fragment to be attached while the observer runs.
            badge.visibility = state.getProBadgeVisibility(requireContext())
            button.text = state.getButtonText(requireContext())
            button.setTextColor(state.getButtonTextColor(requireContext()))
            button.background = state.getButtonBackground(requireContext())
        }
        // The branches are tested in order and the first match wins, so a pro pack is selected
        // even when a paywall would otherwise apply.
        button.setOnClickListener {
            when {
                // A pack counts as usable when it is pro or the button currently reads the "use"
                // string. For example, isPro false with the button reading "use" still selects the
                // pack. With no listener, the click does nothing.
                viewModel.isProFont() || button.text == getString(R.string.use) -> listener()?.onDetailSelected(viewModel.getMarketDetailModel())
                // The cast throws if the host activity is not an AppCompatActivity.
                viewModel.shouldShowPaywall() -> ActivityHelper.showPremiumScreen(requireActivity() as AppCompatActivity)
                else -> viewModel.startDownload()
            }
        }
    }

    /**
     * The parent fragment is checked before the activity, so inside MainMarketFragment the
     * selection goes to that host.
     */
    private fun listener(): MarketDetailListener? =
        parentFragment as? MarketDetailListener ?: activity as? MarketDetailListener

    companion object {
        private const val KEY_MARKET_ITEM = "KEY_MARKET_ITEM"
        private const val KEY_IS_PRO = "KEY_IS_PRO"

        /**
         * The only way to supply the arguments that onCreate requires.
         */
        fun newInstance(marketDetailModel: MarketDetailModel.Font) = FontMarketDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_MARKET_ITEM, marketDetailModel.fontItem)
                putBoolean(KEY_IS_PRO, marketDetailModel.isPro)
            }
        }
    }
}

/*
 * Shows the sticker market list and passes taps to an enclosing listener. The view model is
 * obtained in onActivityCreated, and each emission of its state replaces the adapter's items.
 * onViewCreated attaches the adapter and its click callbacks. Taps go to the grandparent fragment
 * when it implements MarketDetailListener and are dropped otherwise.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import hr.R

import ir.FragmentStickersBinding

import net.elvalia.marketlibrary.ui.MarketDetailListener
import net.elvalia.marketlibrary.ui.model.MarketDetailModel

/**
 * Sticker market list fragment.
 * Has [StickersMarketFragmentViewModel] and [StickersMarketAdapter].
 */
internal class StickersMarketFragment : Fragment() {

  /**
   * Created together with the fragment, so the same adapter survives view recreation and is
   * reattached in onViewCreated.
   */
  private val adapter: StickersMarketAdapter = StickersMarketAdapter()

  private lateinit var binding: FragmentStickersBinding

  private lateinit var stickersViewModel: StickersMarketFragmentViewModel

  companion object {
    fun newInstance() = StickersMarketFragment().apply {
      arguments = Bundle()
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    val application = requireActivity().application
    stickersViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(StickersMarketFragmentViewModel::class.java)

    // Observing with viewLifecycleOwner stops updates once the view is destroyed; each emission
    // redraws the whole list.
    stickersViewModel.stateLiveData.observe(viewLifecycleOwner, { event ->
      adapter.setItems(event.itemViewStateList)
    })
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stickers, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.stickerList.adapter = adapter

    // A row tap always opens the detail action, whatever the download state.
    adapter.onItemClickListener = { viewState ->
      (parentFragment?.parentFragment as? MarketDetailListener)?.onDetailAction(MarketDetailModel.Sticker(viewState.marketItem))
    }
    // Downloaded stickers are selected for use; others go to the detail action, the same target as
    // a row tap.
    adapter.onActionClickListener = { viewState ->
      val listener = parentFragment?.parentFragment as? MarketDetailListener
      if (viewState.isDownloaded) {
        listener?.onDetailSelected(MarketDetailModel.Sticker(viewState.marketItem))
      } else {
        listener?.onDetailAction(MarketDetailModel.Sticker(viewState.marketItem))
      }
    }
  }
}

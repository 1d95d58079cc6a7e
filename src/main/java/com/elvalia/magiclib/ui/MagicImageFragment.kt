/*
 * Drives the styling screen from arguments built by newInstance. onCreate turns them into the
 * saved state and the view model. onViewCreated wires the list, the download state, the photo
 * flow, the seek bar, the toggle, the rewarded card and the buttons to the binding and MagicView.
 * Item taps pass through onItemClicked. It either selects the style in the view model or, for a
 * locked style, remembers it in lockedItem so a finished rewarded ad can retry it. Apply reads
 * MagicView's mixed bitmap, saves it through BitmapSaver, publishes the file in savedFile and
 * opens the share screen.
 */
package com.elvalia.magiclib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.MagicFragmentBindingBase
import app.premium.ActivityHelper
import app.rx.disposeSafely
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.imagesharelib.ImageShareActivity
import com.elvalia.magiclib.downloader.client.MagicDownloadState
import com.elvalia.magiclib.downloader.client.WrongDateError
import com.elvalia.magiclib.magiclibdata.data.model.ProType
import com.elvalia.magiclib.ui.magic.ItemViewState
import com.elvalia.magiclib.ui.magic.MagicAdapter
import com.elvalia.magiclib.ui.magic.MagicImageFragmentSavedState
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewState
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import magiclib.R
import resources.ResourceIds
import java.io.File
import java.util.UUID

/**
 * The magic screen (fragment_magic_image on MagicFragmentBinding): the photo with the selected
 * style from the magic server over it at the seek bar's strength, the toggle showing the photo
 * alone. A locked (PRO) style tapped by a free user opens the paywall, or shows the rewarded/plus
 * card when the catalogue's proType is CARD (its Watch ad unlocks the module and selects the
 * style). Apply saves the result and opens the share screen on it.
 */
class MagicImageFragment : Fragment() {

    companion object {
        private const val KEY_SAVED_STATE = "KEY_SAVED_STATE"
        private const val KEY_DEEP_LINK_ITEM_ID = "KEY_DEEP_LINK_ITEM_ID"

        @JvmStatic
        fun newInstance(imagePath: String, maxSize: Int, styleId: String?): MagicImageFragment {
            val savedState = MagicImageFragmentSavedState(
                sourcePath = imagePath,
                maxSize = maxSize,
                styleId = styleId,
                entry = 0,
                magicFolder = "magic/" + System.currentTimeMillis()
            )
            return MagicImageFragment().apply {
                arguments = bundleOf(KEY_SAVED_STATE to savedState, KEY_DEEP_LINK_ITEM_ID to styleId)
            }
        }
    }

    /**
     * Readable from outside but only assigned here, in onCreate, before any view exists.
     */
    lateinit var viewModel: MagicImageViewModel
        private set
    private lateinit var binding: MagicFragmentBindingBase
    private lateinit var savedState: MagicImageFragmentSavedState
    private val magicAdapter = MagicAdapter()
    /**
     * Set only when the rewarded card is shown for a locked item, so the reward callback knows
     * which item to retry.
     */
    private var lockedItem: ItemViewState? = null

    /**
     * Set on the main thread with the saved file just before the share screen starts.
     */
    val savedFile = MutableLiveData<File>()
    private var saveDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! means the fragment must be created through newInstance; without the argument this
        // throws.
        savedState = requireArguments().getParcelable(KEY_SAVED_STATE)!!
        // The provider is scoped to this fragment, so the factory runs only when no view model
        // exists yet; a re-created view gets the same one.
        viewModel = ViewModelProvider(
            this,
            MagicImageViewModelFactory(requireActivity().application, savedState, requireArguments().getString(KEY_DEEP_LINK_ITEM_ID))
        ).get(MagicImageViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_magic_image, container, false)
        // Tied to the view's lifecycle so bound LiveData stops updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.magicsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.magicsList.adapter = magicAdapter
        magicAdapter.setOnItemClickListener { onItemClicked(it) }

        viewModel.listObservable.observe(viewLifecycleOwner) { listState ->
            binding.setModel(listState)
            magicAdapter.replaceItems(listState.itemViewStateList)
            // A negative selected index means nothing to scroll to, so scrolling needs both the
            // flag and an index of 0 or more.
            if (listState.scrollToPosition && listState.selectedItemIndex >= 0) {
                binding.magicsList.scrollToPosition(listState.selectedItemIndex)
            }
        }
        viewModel.stateObservable.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MagicDownloadState.Success -> binding.magicView.magicBitmap = state.bitmap
                is MagicDownloadState.Idle -> binding.magicView.magicBitmap = null
                is MagicDownloadState.Error -> {
                    binding.magicView.magicBitmap = null
                    // A WrongDateError gets its own message; every other failure shares the
                    // generic one. Either way the overlay is cleared first.
                    val message = if (state.throwable is WrongDateError) R.string.magic_lib_wrong_date else R.string.magic_lib_error
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                }
                is MagicDownloadState.Progress -> {
                }
            }
        }
        // Launched in the view's lifecycle scope, so collecting stops when the view is destroyed
        // and restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bitmapState.collect { binding.magicView.originalBitmap = it.toBitmap() }
        }

        // Progress maps linearly to strength: 100 of 100 gives 1.0 (full style), 35 gives 0.35.
        binding.seekBar.max = 100
        binding.seekBar.progress = 100
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.magicView.strength = progress / seekBar.max.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.toggleSwitch.setLabels(listOf(getString(R.string.magic_lib_magic), getString(R.string.magic_lib_original)))
        // Position 1 is the second label (original), so only that position hides the style;
        // position 0 shows it.
        binding.toggleSwitch.setOnToggleSwitchChangeListener { position, _ ->
            binding.magicView.showOriginal = position == 1
        }
        binding.rewardedView.onProHolderClicked = { showPaywall() }
        // After the ad's reward, the remembered item goes through onItemClicked again; if it still
        // counts as locked, the card or paywall comes back.
        binding.rewardedView.onRewardedHolderClicked = {
            RewardManager.showRewardInter("magiclib", requireActivity(), {}) { lockedItem?.let { onItemClicked(it) } }
        }
        binding.applyImageView.setOnClickListener { apply() }
        binding.cancelImageView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    private fun onItemClicked(itemViewState: ItemViewState) {
        // A locked item never reaches selectItem. It either shows the rewarded card (CARD pro
        // type) or the paywall, then returns.
        if (itemViewState.isLockedFor(requireContext())) {
            if (viewModel.proType == ProType.CARD) {
                lockedItem = itemViewState
                binding.rewardedView.setViewState(
                    RewardedAndPlusViewState("magiclib", viewModel.proItemCount.value, true, UUID.randomUUID().hashCode())
                )
                binding.rewardedView.show()
            } else showPaywall()
            return
        }
        // Selecting an unlocked item hides any rewarded card left open from an earlier locked tap.
        binding.rewardedView.hide()
        viewModel.selectItem(itemViewState = itemViewState, itemSelected = false, entryPoint = savedState.entryPoint())
    }

    private fun showPaywall() {
        ActivityHelper.showPremiumScreen(requireActivity() as AppCompatActivity)
    }

    private fun apply() {
        // With no photo loaded yet there is no result, so Apply does nothing.
        val bitmap = binding.magicView.resultBitmap ?: return
        // Any earlier save still held is disposed before a new one starts, so one subscription is
        // kept at a time.
        saveDisposable?.disposeSafely()
        saveDisposable = BitmapSaver(requireContext())
            .saveOnMainThread(BitmapSaveRequest(bitmap, ImageFileExtension.JPG, ResourceIds.directory)) { file ->
                savedFile.value = file
                startActivity(ImageShareActivity.newIntent(requireContext(), file.path))
            }
    }

    override fun onDestroyView() {
        // Disposing here stops a pending save from touching savedFile or starting the share screen
        // after the view is gone.
        saveDisposable?.disposeSafely()
        super.onDestroyView()
    }
}

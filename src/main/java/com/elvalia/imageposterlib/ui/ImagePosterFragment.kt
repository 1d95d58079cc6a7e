/*
 * Sets up two view models in onCreate and binds their LiveData to the views in onViewCreated.
 * ImagePosterMainViewModel holds the segmentation and GPU loaders. ImagePosterSelectionViewModel
 * shares those loaders and turns template choices into list states and poster layers. The raw
 * photo is shown until layers arrive; after that ImagePosterView composes the poster and keeps the
 * result. apply() saves that result and opens ImageShareActivity. The pending save is disposed
 * when apply runs again and in onDestroyView.
 */
package com.elvalia.imageposterlib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding5.BaseImagePosterBinding
import app.premium.ActivityHelper
import app.rx.disposeSafely
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.imageposterlib.R
import com.elvalia.imageposterlib.itemloader.ItemLoadResult
import com.elvalia.imageposterlib.zalvevex.AvailableType
import com.elvalia.imagesharelib.ImageShareActivity
import com.elvalia.dialogslib.rewarded.RewardedResultDialogFragment
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewState
import config.AppVersionProvider
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.UUID

/**
 * The poster screen (ImagePosterBinding): the photo placed in the selected template, the template
 * list below. Apply saves the poster and opens the share screen on it. A
 * PRO template can be tried; for a free user it shows the rewarded/plus card and apply opens the
 * premium screen instead of saving.
 */
class ImagePosterFragment : Fragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the request data and onCreate reads it back
         * with getParcelable.
         */
        private const val KEY_REQUEST_DATA = "KEY_REQUEST_DATA"
        /**
         * Handed to viewModel.setRequestData as the mask key, only on a fresh creation.
         */
        private const val MASK_BITMAP_FILE_KEY = "poster_mask"

        @JvmStatic
        fun newInstance(requestData: ImagePosterRequestData): ImagePosterFragment {
            // The request travels in the fragment arguments, so the framework keeps it when it
            // recreates the fragment.
            return ImagePosterFragment().apply { arguments = bundleOf(KEY_REQUEST_DATA to requestData) }
        }
    }

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ImagePosterMainViewModel
        private set
    lateinit var selectionViewModel: ImagePosterSelectionViewModel
        private set
    private lateinit var binding: BaseImagePosterBinding

    /**
     * Set on the save callback just before the share screen starts, so observers see each saved
     * file.
     */
    val savedFile = MutableLiveData<File>()
    /**
     * Kept so a repeated apply or onDestroyView can dispose a save that is still running.
     */
    private var saveDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the arguments or the key are missing; it is passed on as null.
        val requestData = arguments?.getParcelable<ImagePosterRequestData>(KEY_REQUEST_DATA)
        viewModel = ViewModelProvider(this).get(ImagePosterMainViewModel::class.java)
        // A factory is needed because the selection view model takes constructor arguments. It
        // reuses the main view model's loaders, so the main view model must be created first. The
        // factory runs only when the provider holds no instance yet.
        selectionViewModel = ViewModelProvider(this, object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ImagePosterSelectionViewModel(
                requireActivity().application, requestData, viewModel.segmentationLoader, viewModel.gpuImageLoader
            ) as T
        }).get(ImagePosterSelectionViewModel::class.java)
        // Skipped when restoring from saved state, so the request is not re-applied on top of the
        // restored state.
        if (savedInstanceState == null) {
            viewModel.setRequestData(requestData, MASK_BITMAP_FILE_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_poster, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Poster starts as loading; the poster observer replaces this state on every emission.
        binding.setPosterState(PosterState(true))
        binding.setRewardState(RewardState(false))
        binding.maskSelectionView.setOnItemClickListener { index, _ -> selectionViewModel.selectItem(index) }

        // The plain photo is drawn only while no poster layers exist, so a late state emission
        // cannot overwrite a composed poster.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (selectionViewModel.poster.value == null) state.bitmap?.let { binding.imagePosterView.setImageBitmap(it) }
        }
        // A negative position means the whole list is replaced with nothing selected (-1).
        // Otherwise only the new and previous positions are updated.
        selectionViewModel.items.observe(viewLifecycleOwner) { itemsState ->
            if (itemsState.position < 0) {
                binding.maskSelectionView.replaceItems(itemsState.items, -1)
            } else {
                binding.maskSelectionView.updateItemsAtPositions(itemsState.items, itemsState.position, itemsState.previousPosition)
            }
            // The card is shown only when the selected template is locked. It gets the number of
            // PRO templates in the list and a new random int on each emission.
            if (selectionViewModel.selectedItem?.let { isLocked(it.dataModel.availableType) } == true) {
                binding.rewardedAndPlusView.setViewState(RewardedAndPlusViewState("imageposterlib",
                    itemsState.items.count { it.dataModel.availableType == AvailableType.PRO }, true, UUID.randomUUID().hashCode()))
                binding.rewardedAndPlusView.show()
            } else {
                binding.rewardedAndPlusView.hide()
            }
        }
        // Null layers mean the template is still loading: the loading state turns on and the
        // current image stays.
        selectionViewModel.poster.observe(viewLifecycleOwner) { layers ->
            binding.setPosterState(PosterState(layers == null))
            if (layers == null) return@observe
            // Only Asset and Cached results carry a mask and a filtered bitmap; any other result
            // leaves the view unchanged.
            val (mask, filtered) = when (val result = layers.itemLoadResult) {
                is ItemLoadResult.Asset -> result.mask to result.filteredBitmap
                is ItemLoadResult.Cached -> result.mask to result.filteredBitmap
                else -> return@observe
            }
            binding.imagePosterView.setPoster(filtered, mask, layers.bitmapLoadResult)
        }
        binding.rewardedAndPlusView.onProHolderClicked = { showPaywall() }
        // A rewarded ad unlocks the module's PRO templates; the result dialog tells how it went.
        binding.rewardedAndPlusView.onRewardedHolderClicked = {
            RewardManager.showRewardInter("imageposterlib", requireActivity(),
                onAdShowed = { shown -> if (!shown) RewardedResultDialogFragment.newInstance(false).show(childFragmentManager, null) },
                onRewardEarned = {
                    binding.rewardedAndPlusView.hide()
                    RewardedResultDialogFragment.newInstance(true).show(childFragmentManager, null)
                })
        }
        binding.imageViewApply.setOnClickListener { apply() }
        // Cancel goes through the back dispatcher, so any registered back callbacks still run.
        binding.imageViewCancel.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * A FREE template is never locked. A PRO template is locked only for a non-premium user with
     * no reward for this module. Example: PRO, free user, no reward gives true.
     */
    fun isLocked(availableType: AvailableType): Boolean =
        availableType == AvailableType.PRO &&
                !AppVersionProvider.isPremium(requireContext()) &&
                !RewardManager.isRewarded("imageposterlib")

    private fun showPaywall() {
        ActivityHelper.showPremiumScreen(requireActivity() as AppCompatActivity)
    }

    private fun apply() {
        // Without a selection, or before a poster has been composed (resultBitmap null), apply
        // does nothing.
        val item = selectionViewModel.selectedItem ?: return
        if (isLocked(item.dataModel.availableType)) {
            showPaywall()
            return
        }
        val bitmap = binding.imagePosterView.resultBitmap ?: return
        // Disposes the previous save so only one save callback can fire.
        saveDisposable?.disposeSafely()
        // Saves as JPG into the directory named by R.string.directory. The callback stores the
        // file and then opens the share screen on its path.
        saveDisposable = BitmapSaver(requireContext())
            .saveOnMainThread(BitmapSaveRequest(bitmap, ImageFileExtension.JPG, R.string.directory)) { file ->
                savedFile.value = file
                startActivity(ImageShareActivity.newIntent(requireContext(), file.path))
            }
    }

    override fun onDestroyView() {
        // The save callback calls requireContext, so it must not run once the view is gone.
        saveDisposable?.disposeSafely()
        super.onDestroyView()
    }
}

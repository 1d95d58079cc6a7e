/*
 * Shows a photo with a light FX image blended over it and returns the blended full-size photo to
 * the host. The host supplies the photo and the apply and cancel callbacks before the view is
 * created, and onViewCreated derives a downscaled preview from the photo. Picking an item asks the
 * view model to load it. The selected-item stream drives the locked-item banner, and the
 * item-ready stream decodes the FX image off the main thread and then redraws the preview at the
 * slider's strength. Apply blends the full-size photo with the same FX and strength, unless the
 * shown item is locked.
 */
package com.elvalia.imagefxlib

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.premium.ActivityHelper
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagefxlib.fxloader.FxLoadResult
import com.elvalia.imagefxlib.fxloader.FxSource
import com.elvalia.imagefxlib.view.OverlayView
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewState
import config.AppVersionProvider
import filter.util.loadAssetBitmap
import fx.binding.FxSelectionBinding
import fxlist.FxItemViewState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import kotlin.math.max

/**
 * The light FX editor over ImageFXViewModel: the FX list ("none" first) from the catalogue; the
 * chosen FX, once its loader has it, is laid over the photo at the strength the slider sets. A PRO
 * FX can be tried, but for a free user without this module's reward apply asks for premium instead.
 * Apply hands the full-size result on.
 */
class ImageFxFragment : Fragment() {

    /**
     * The full-size photo: apply blends this one, while the preview uses previewSource.
     */
    private var bitmap: Bitmap? = null
    /**
     * At most PREVIEW_SIZE on its longest side and set only in onViewCreated, so setBitmap must be
     * called before the view is created.
     */
    private var previewSource: Bitmap? = null
    private var onApplyClicked: ((Bitmap) -> Unit)? = null
    private var onCancelClicked: (() -> Unit)? = null

    private lateinit var binding: FxSelectionBinding
    private lateinit var viewModel: ImageFXViewModel
    private val disposables = CompositeDisposable()

    /** The item whose FX is shown, and its image (null for "none"). */
    private var shownItem: FxItemViewState? = null
    private var fxBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the FX id from newInstance reaches the view model; it is null when the fragment was
        // built without arguments.
        val requestData = ImageFxRequestData(arguments?.getString(KEY_FX_ID))
        viewModel = ViewModelProvider(this, ImageFXViewModelFactory(requireActivity().application, requestData))
            .get(ImageFXViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_fx, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewSource = bitmap?.let { scaleDown(it) }
        binding.overlayView.setImageBitmap(previewSource)
        // Hidden until an FX image is shown, because the strength only matters when there is an
        // overlay.
        binding.layoutSeekBar.visibility = View.INVISIBLE

        binding.seekBarAlpha.max = MAX_PROGRESS
        // Starts at the full scale, so the first preview uses strength 1.0.
        binding.seekBarAlpha.progress = MAX_PROGRESS
        binding.seekBarAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Redraws on every change, including changes made from code.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = updatePreview()

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })
        // Held down, the photo shows without the FX.
        binding.imageViewDiff.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> binding.overlayView.setImageBitmap(previewSource)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> updatePreview()
            }
            // Consuming ACTION_DOWN is what makes the later UP or CANCEL arrive at this listener
            // and restore the FX.
            true
        }

        binding.fxSelectionView.setItemViewConfiguration(viewModel.selectionParams) { index, item ->
            viewModel.selectAndLoad(index, item)
        }
        viewModel.getViewStateLiveData().observe(viewLifecycleOwner) { binding.fxSelectionView.setViewState(it) }
        viewModel.getSelectedItemLiveData().observe(viewLifecycleOwner) {
            binding.fxSelectionView.setSelectedItemState(it)
            updateRewardedView(it.selectedItem)
        }
        viewModel.getFxItemReadyLiveData().observe(viewLifecycleOwner) { showFx(it.selectedItemViewState) }

        binding.rewardedAndPlusView.onProHolderClicked = { showPremium() }
        binding.rewardedAndPlusView.onRewardedHolderClicked = {
            RewardManager.showRewardInter(AD_ID, requireActivity(), {}) {
                binding.rewardedAndPlusView.hide()
                binding.fxSelectionView.refresh()
            }
        }
        binding.imageViewCancel.setOnClickListener { onCancelClicked?.invoke() }
        binding.imageViewApply.setOnClickListener { apply() }
    }

    override fun onDestroyView() {
        // Cancels a pending FX decode, so it cannot reach the binding of a destroyed view.
        disposables.clear()
        super.onDestroyView()
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setOnApplyClicked(onApplyClicked: (Bitmap) -> Unit) {
        this.onApplyClicked = onApplyClicked
    }

    fun setOnCancelClicked(onCancelClicked: () -> Unit) {
        this.onCancelClicked = onCancelClicked
    }

    /**
     * An item is locked when it is a PRO FX, this module's reward is not earned and the user is
     * not premium; any one of the last two unlocks it.
     */
    private fun isLocked(item: FxItemViewState) =
        item.isProFx && !RewardManager.isRewarded(AD_ID) && !AppVersionProvider.isPremium(requireContext())

    private fun updateRewardedView(selectedItem: FxItemViewState?) {
        if (selectedItem != null && isLocked(selectedItem)) {
            // proItemCountFlow's value is read only when this runs, so the banner shows the count
            // from the last selection change.
            binding.rewardedAndPlusView.setViewState(
                RewardedAndPlusViewState(AD_ID, viewModel.proItemCountFlow.value, true, UUID.randomUUID().hashCode())
            )
            binding.rewardedAndPlusView.show()
        } else {
            binding.rewardedAndPlusView.hide()
        }
    }

    /** Reads the loaded FX's image (off the main thread), then lays it over the photo. */
    private fun showFx(item: FxItemViewState) {
        // Drops a decode still running for an earlier item, so a slow earlier result cannot
        // replace the newer choice.
        disposables.clear()
        val source = (item.fxLoadResult as? FxLoadResult.Ready)?.source
        // A result without a Ready source covers "none" and items whose loader has not finished:
        // fxBitmap becomes null and the slider is hidden.
        if (source == null) {
            onFxShown(item, null)
            return
        }
        val assets = requireContext().assets
        disposables.add(
            Single.fromCallable {
                // A file that cannot be decoded becomes an error, and the empty error handler then
                // leaves shownItem and fxBitmap as they were.
                when (source) {
                    is FxSource.Asset -> assets.loadAssetBitmap(source.path)
                    is FxSource.File -> BitmapFactory.decodeFile(source.path)
                } ?: throw IllegalStateException("FX image ${source.path} cannot be read.")
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onFxShown(item, it) }, {})
        )
    }

    private fun onFxShown(item: FxItemViewState, fx: Bitmap?) {
        shownItem = item
        fxBitmap = fx
        binding.layoutSeekBar.visibility = if (fx == null) View.INVISIBLE else View.VISIBLE
        updatePreview()
    }

    /**
     * The slider position as a fraction: progress 40 gives 0.4.
     */
    private fun strength() = binding.seekBarAlpha.progress.toFloat() / MAX_PROGRESS

    private fun updatePreview() {
        binding.overlayView.setOverlay(previewSource, fxBitmap, strength())
    }

    private fun apply() {
        // Without a photo, apply does nothing.
        val photo = bitmap ?: return
        // The lock is checked on the item whose FX is shown, which shownItem records only once its
        // image is ready.
        if (shownItem?.let { isLocked(it) } == true) {
            showPremium()
            return
        }
        // Blends the full-size photo, not the preview, so the result keeps the photo's resolution;
        // fxBitmap is null when no FX is shown.
        onApplyClicked?.invoke(OverlayView.blendLightFx(photo, fxBitmap, strength()))
    }

    private fun showPremium() {
        ActivityHelper.showPremiumScreen(requireActivity() as AppCompatActivity)
    }

    private fun scaleDown(photo: Bitmap): Bitmap {
        // For example, 4000×3000 gives a scale of 0.256 and a 1024×768 preview; coerceAtLeast
        // keeps a very thin photo, such as 3000×2, from getting a zero side (2 × 0.341 → 0 → 1).
        val longest = max(photo.width, photo.height)
        // A photo already small enough is used as it is, with no scaled copy.
        if (longest <= PREVIEW_SIZE) return photo
        val scale = PREVIEW_SIZE.toFloat() / longest
        return Bitmap.createScaledBitmap(photo, (photo.width * scale).toInt().coerceAtLeast(1), (photo.height * scale).toInt().coerceAtLeast(1), true)
    }

    companion object {
        private const val KEY_FX_ID = "KEY_FX_ID"
        private const val MAX_PROGRESS = 100
        private const val PREVIEW_SIZE = 1024
        /**
         * The key for both the rewarded ad and the reward check in isLocked.
         */
        private const val AD_ID = "imagefxlib"

        @JvmStatic
        fun newInstance(fxDeepLinkData: DeepLinkResult.LightFxDeepLinkData) = ImageFxFragment().apply {
            arguments = Bundle().apply { putString(KEY_FX_ID, fxDeepLinkData.filterId) }
        }
    }
}

/*
 * Drives the double exposure editor through DoubleExposureViewModel, which holds the photo, masks,
 * selection, locked mask, blend, strength and result bitmap. onCreate feeds it the decoded photo
 * and the starting mask id from the arguments. onViewCreated wires observers that draw the result,
 * redraw the mask list and show or hide the paywall, and sends the control changes back to the
 * view model. lockedMask and selectedMask move the PRO label and the card in opposite directions.
 */
package com.elvalia.doubleexposurelib.ui

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.aldatro.ImageMaskAdapter
import app.aldatro.ImageMaskItemViewState
import app.premium.ActivityHelper
import app.rx.disposeSafely
import bitmapsave.BitmapSaveRequest
import bitmapsave.BitmapSaver
import com.elvalia.android_core.bitmapsaver.ImageFileExtension
import com.elvalia.doubleexposurelib.R
import com.elvalia.imagesharelib.ImageShareActivity
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusView
import com.elvalia.rewardedandplusuilib.ui.RewardedAndPlusViewState
import io.reactivex.disposables.Disposable
import resources.ResourceIds
import java.util.UUID

/**
 * The double exposure screen (fragment_double_exposure): the photo at imagePath with the mask picked
 * from the catalogue's list blended on; the blend group and the strength bar change the result. A PRO
 * mask tapped by a free user shows the PRO label and the rewarded/plus card (the paywall, or a rewarded
 * ad that unlocks the module's masks and selects it). Apply saves the result and opens the share screen on it.
 */
class DoubleExposureFragment : Fragment() {

    companion object {
        private const val KEY_IMAGE_PATH = "KEY_IMAGE_PATH"
        private const val KEY_MASK_ID = "KEY_MASK_ID"

        @JvmStatic
        fun newInstance(imagePath: String, maskId: String?): DoubleExposureFragment {
            return DoubleExposureFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_IMAGE_PATH, imagePath)
                    putString(KEY_MASK_ID, maskId)
                }
            }
        }
    }

    lateinit var viewModel: DoubleExposureViewModel
        private set
    /**
     * The pending save is kept here so that a newer Apply or the destruction of the view can
     * cancel it.
     */
    private var saveDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(DoubleExposureViewModel::class.java)
        // The view model outlives configuration changes, so the photo and masks load again only on
        // a fresh start or while no masks are held. A photo that can't be decoded is skipped, but
        // the masks still load.
        if (savedInstanceState == null || viewModel.masks.value.isNullOrEmpty()) {
            BitmapFactory.decodeFile(arguments?.getString(KEY_IMAGE_PATH))?.let { viewModel.setPhoto(it) }
            viewModel.loadMasks(arguments?.getString(KEY_MASK_ID))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_double_exposure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = view.findViewById<ImageView>(R.id.doubleExposureView)!!
        val proLabel = view.findViewById<View>(R.id.textViewPro)!!
        val rewardedView = view.findViewById<RewardedAndPlusView>(R.id.rewardedAndPlusView)!!
        viewModel.resultBitmap.observe(viewLifecycleOwner) { imageView.setImageBitmap(it) }
        viewModel.lockedMask.observe(viewLifecycleOwner) {
            proLabel.visibility = View.VISIBLE
            rewardedView.setViewState(RewardedAndPlusViewState("doubleexposure",
                viewModel.masks.value.orEmpty().count { it.maskItem.isPro == true }, true, UUID.randomUUID().hashCode()))
            rewardedView.show()
        }
        rewardedView.onProHolderClicked = { ActivityHelper.showPremiumScreen(requireActivity() as AppCompatActivity) }
        rewardedView.onRewardedHolderClicked = {
            RewardManager.showRewardInter("doubleexposure", requireActivity(), {}) {
                // After the reward, the mask that was locked is selected again. If no locked mask
                // is held, nothing changes.
                viewModel.lockedMask.value?.let { viewModel.selectMask(it) }
            }
        }
        val maskAdapter = ImageMaskAdapter().apply { setItemClickedListener { _, item -> viewModel.selectMask(item.maskDataModel) } }
        view.findViewById<RecyclerView>(R.id.maskRecyclerView)!!.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = maskAdapter
        }
        // Rebuilds the whole list and marks only the mask equal to the current selection. It runs
        // on both mask changes and selection changes.
        val showMasks = {
            maskAdapter.submitItems(viewModel.masks.value.orEmpty().map {
                ImageMaskItemViewState(it, null, it == viewModel.selectedMask.value)
            }, -1)
        }
        viewModel.masks.observe(viewLifecycleOwner) { showMasks() }
        viewModel.selectedMask.observe(viewLifecycleOwner) {
            // Any selection clears the PRO label and the card opened by a locked mask.
            proLabel.visibility = View.GONE
            rewardedView.hide()
            showMasks()
        }
        view.findViewById<View>(R.id.imageViewApply)!!.setOnClickListener { apply() }

        view.findViewById<SeekBar>(R.id.seekbar)!!.apply {
            // The progress is set before the listener is attached, so restoring the position
            // doesn't write back to the view model. For a strength of 0.5 and a max of 100 this
            // gives 50, and the listener turns 50 back into 0.5.
            progress = (viewModel.strength * max).toInt()
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    viewModel.setStrength(progress / seekBar.max.toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }

        // Multiply and Lighten map directly. Any other id, including -1 when the group is cleared,
        // selects SCREEN.
        view.findViewById<RadioGroup>(R.id.radioGroupBlend)!!.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setBlend(
                when (checkedId) {
                    R.id.radioBlendMultiply -> DoubleExposureBlend.MULTIPLY
                    R.id.radioBlendLighten -> DoubleExposureBlend.LIGHTEN
                    else -> DoubleExposureBlend.SCREEN
                }
            )
        }
    }

    private fun apply() {
        // Nothing is saved until a result bitmap exists. Any earlier save is disposed first, so
        // only the latest one opens the share screen.
        val bitmap = viewModel.resultBitmap.value ?: return
        saveDisposable?.disposeSafely()
        saveDisposable = BitmapSaver(requireContext())
            .saveOnMainThread(BitmapSaveRequest(bitmap, ImageFileExtension.JPG, ResourceIds.directory)) { file ->
                startActivity(ImageShareActivity.newIntent(requireContext(), file.path))
            }
    }

    override fun onDestroyView() {
        // Disposing here keeps the save callback from starting the share screen after the view is
        // gone.
        saveDisposable?.disposeSafely()
        super.onDestroyView()
    }
}

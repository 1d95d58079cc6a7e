/*
 * The caller builds it with newInstance and must hand it the bitmap and listeners before its view
 * is created, since onViewCreated copies them into the edit fragment at that moment. On first
 * creation the edit fragment is made from the arguments and added under a tag. On restore the
 * edit, mask and crop fragments are found in the child manager and wired again. The edit
 * fragment's callbacks add the mask editor or the crop screen over it, hide it and push a back
 * stack entry. The remove methods show it again, pop that entry and pass the result back to it.
 */
package com.elvalia.portraitlib

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.portrait.databinding.FrameLayoutBinding
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.croppylib.data.CropRequest
import com.elvalia.maskeditlib.ui.MaskEditFragment
import app.premium.ActivityHelper

/**
 * The portrait editor's host, like SegmentationMainFragment: shows ImagePortraitEditFragment on
 * the bitmap it is given and, on top of it, the mask editor and the crop screen it asks for.
 */
class ImagePortraitFragment : Fragment() {

    private lateinit var binding: FrameLayoutBinding

    /**
     * Read only once, on first creation; it is not restored with the fragment.
     */
    private var bitmap: Bitmap? = null

    /**
     * These three are copied into the edit fragment by setupEditListeners; a listener set
     * afterwards does not reach it.
     */
    private var onResultListener: ((PortraitFragmentResultData) -> Unit)? = null
    private var onBackListener: ((Boolean) -> Unit)? = null
    private var onErrorListener: ((Throwable) -> Unit)? = null

    private var imagePortraitEditFragment: ImagePortraitEditFragment? = null
    private var maskEditFragment: MaskEditFragment? = null
    private var imageCropFragment: ImageCropFragment? = null

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setOnResultListener(onResultListener: ((PortraitFragmentResultData) -> Unit)?) {
        this.onResultListener = onResultListener
    }

    /**
     * Gets true when the user leaves with changes that are not saved.
     */
    fun setOnBackListener(onBackListener: ((Boolean) -> Unit)?) {
        this.onBackListener = onBackListener
    }

    fun setOnErrorListener(onErrorListener: ((Throwable) -> Unit)?) {
        this.onErrorListener = onErrorListener
    }

    private fun setupEditListeners(editFragment: ImagePortraitEditFragment?) {
        // Null when a restore finds no edit fragment, in which case nothing is wired.
        if (editFragment == null) return
        editFragment.setOnResultCallback(onResultListener)
        editFragment.setOnBackCallback(onBackListener)
        editFragment.setOnErrorCallback(onErrorListener)

        // The mask editor opens over the hidden edit fragment; its result goes back to it.
        editFragment.setOnEditFinished { portraitEditResult ->
            maskEditFragment = MaskEditFragment.newInstance(portraitEditResult.maskEditFragmentRequestData)
            maskEditFragment!!.setMask(portraitEditResult.maskBitmap)
            maskEditFragment!!.setBitmap(portraitEditResult.originalBitmap)
            setupMaskEditListeners(maskEditFragment)
            // The keyboard is hidden before the mask editor covers the screen.
            activity?.let { ActivityHelper.hideKeyboard(it) }
            // The back stack entry lets the system back press undo this add and hide.
            childFragmentManager.beginTransaction()
                .add(binding.frameLayout.id, maskEditFragment!!)
                .addToBackStack(null)
                .hide(editFragment)
                .commit()
        }

        // The crop screen gets the passed bitmap with a default CropRequest.
        editFragment.setOnCropCallback { rectF, bitmap ->
            imageCropFragment = ImageCropFragment.newInstance(CropRequest())
            imageCropFragment!!.setBitmap(bitmap)
            // The crop screen is removed first, so the edit fragment is shown again before the
            // cropped rect is applied to it.
            imageCropFragment!!.setOnApplyClicked { cropResult ->
                removeImageCropFragment()
                imagePortraitEditFragment?.applyCropRect(cropResult.croppedBitmapData.croppedRect)
            }
            imageCropFragment!!.setOnCancelClicked { removeImageCropFragment() }
            childFragmentManager.beginTransaction()
                .add(binding.frameLayout.id, imageCropFragment!!)
                .addToBackStack(null)
                .hide(editFragment)
                .commit()
        }
    }

    private fun setupMaskEditListeners(maskEditFragment: MaskEditFragment?) {
        if (maskEditFragment == null) return
        // Only a result applies the edited mask; cancel, close and dismiss just remove the editor.
        maskEditFragment.setResultCallback { maskEditFragmentResultData ->
            removeMaskEditFragment()
            imagePortraitEditFragment?.applyEditedMask(maskEditFragmentResultData)
        }
        maskEditFragment.setCancelCallback { removeMaskEditFragment() }
        maskEditFragment.setCloseCallback { removeMaskEditFragment() }
        maskEditFragment.setDismissCallback { removeMaskEditFragment() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // frameLayout from this binding is the container for every child fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_portrait, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation: after a restore the child manager recreates the children itself,
        // so adding them again would duplicate them.
        if (savedInstanceState == null) {
            // Both casts throw when the arguments are missing, so the fragment has to be made
            // through newInstance.
            val type = arguments?.getSerializable(KEY_BUNDLE_TYPE) as PortraitSegmentationType
            val tabConfig = arguments?.getSerializable(KEY_BUNDLE_TAB_CONFIG) as PortraitSegmentationTabConfig
            imagePortraitEditFragment = ImagePortraitEditFragment.newInstance(type, tabConfig)
            imagePortraitEditFragment!!.setInitialBitmap(bitmap)
            setupEditListeners(imagePortraitEditFragment)
            // commitNow attaches the edit fragment at once, so it can be found by its tag without
            // waiting.
            childFragmentManager.beginTransaction()
                .add(binding.frameLayout.id, imagePortraitEditFragment!!, TAG_EDIT_FRAGMENT)
                .commitNow()
        } else {
            // Restored children come back without their callbacks.
            imagePortraitEditFragment = childFragmentManager.findFragmentByTag(TAG_EDIT_FRAGMENT) as? ImagePortraitEditFragment
            setupEditListeners(imagePortraitEditFragment)
            // Only the first MaskEditFragment found is wired again.
            maskEditFragment = childFragmentManager.fragments.filterIsInstance<MaskEditFragment>().firstOrNull()
            setupMaskEditListeners(maskEditFragment)
            imageCropFragment = childFragmentManager.fragments.filterIsInstance<ImageCropFragment>().firstOrNull()
            // Same apply and cancel handling as when the crop screen is opened.
            imageCropFragment?.setOnApplyClicked { cropResult ->
                removeImageCropFragment()
                imagePortraitEditFragment?.applyCropRect(cropResult.croppedBitmapData.croppedRect)
            }
            imageCropFragment?.setOnCancelClicked { removeImageCropFragment() }
        }
    }

    fun removeMaskEditFragment() {
        // Shows the edit fragment, removes the editor and pops the entry pushed when it was
        // opened; if either fragment is null, the !! throws and the catch leaves everything, the
        // field included, as it was.
        try {
            childFragmentManager.beginTransaction()
                .show(imagePortraitEditFragment!!)
                .remove(maskEditFragment!!)
                .commit()
            childFragmentManager.popBackStackImmediate()
            maskEditFragment = null
        } catch (e: Exception) {
        }
    }

    fun removeImageCropFragment() {
        // Same steps as removeMaskEditFragment, for the crop screen.
        try {
            childFragmentManager.beginTransaction()
                .show(imagePortraitEditFragment!!)
                .remove(imageCropFragment!!)
                .commit()
            childFragmentManager.popBackStackImmediate()
            imageCropFragment = null
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val KEY_BUNDLE_TYPE = "KEY_BUNDLE_TYPE"
        private const val KEY_BUNDLE_TAB_CONFIG = "KEY_BUNDLE_TAB_CONFIG"
        private const val TAG_EDIT_FRAGMENT = "ImagePortraitEditFragment"

        /**
         * The bundle holds the two serializable settings that onViewCreated reads on first
         * creation.
         */
        fun newInstance(
            portraitSegmentationType: PortraitSegmentationType,
            imagePortraitTabConfig: PortraitSegmentationTabConfig
        ) = ImagePortraitFragment().apply {
            arguments = Bundle().apply {
                putSerializable(KEY_BUNDLE_TYPE, portraitSegmentationType)
                putSerializable(KEY_BUNDLE_TAB_CONFIG, imagePortraitTabConfig)
            }
        }
    }
}

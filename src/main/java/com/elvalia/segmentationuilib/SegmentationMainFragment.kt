/*
 * Hosts a segmentation editing screen opened from deep-link data, and stacks crop and mask-edit
 * screens over it inside one child container. The arguments carry the deep-link data and a flag.
 * onActivityCreated builds the edit fragment on first creation and hands it the bitmap and the
 * four listeners. On recreation it re-fetches the child fragments saved in onSaveInstanceState and
 * re-wires their callbacks. The edit fragment asks for cropping or mask editing through its
 * listeners, and the host adds that child on the back stack while hiding the editor. The child's
 * callbacks then remove it, show the editor again and pass the result back. The setters must run
 * before onActivityCreated, since their values are copied into the edit fragment only when it is
 * wired.
 */
package com.elvalia.segmentationuilib

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.ImageCropFragment
import com.elvalia.croppylib.data.CropRequest
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.maskeditlib.ui.MaskEditFragment
import app.segmentation.databinding.AbstractFrameBinding
import app.viewbinding.viewBinding
import app.premium.ActivityHelper
import savedstate.onFirstCreate

/**
 * Main fragment of segmentation with deeplink.
 */
class SegmentationMainFragment : Fragment() {

    private val binding: AbstractFrameBinding by viewBinding(R.layout.fragment_segmentation_main)

    /**
     * Passed to the edit fragment only when that fragment is first created; after a recreation
     * this field is not handed on again.
     */
    private var bitmap: Bitmap? = null

    /**
     * These four listeners are forwarded by value to the edit fragment in
     * setupSegmentationEditListeners, so replacing one afterwards leaves the edit fragment holding
     * the old value.
     */
    private var onResultListener: ((segmentationResult: SegmentationResult) -> Unit)? = null
    private var onLoadingListener: ((isLoading: Boolean) -> Unit)? = null
    private var onErrorListener: ((throwable: Throwable?) -> Unit)? = null
    private var onMessageListener: ((message: String) -> Unit)? = null

    /**
     * Each child field is non-null only while that child is open or has been restored; the remove
     * methods set the mask and crop fields back to null after their transactions.
     */
    private var maskEditFragment: MaskEditFragment? = null
    private var imageCropFragment: ImageCropFragment? = null
    private var segmentationEditFragment: SegmentationEditFragment? = null
    private var segmentationType: DeepLinkSegmentationType? = null

    fun setOnMessageListener(onMessageListener: ((message: String) -> Unit)?) {
        this.onMessageListener = onMessageListener
    }

    fun setOnResultListener(onResultListener: ((segmentationResult: SegmentationResult) -> Unit)?) {
        this.onResultListener = onResultListener
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setOnLoadingListener(onLoadingListener: ((isLoading: Boolean) -> Unit)?) {
        this.onLoadingListener = onLoadingListener
    }

    fun setOnErrorListener(onErrorListener: ((throwable: Throwable?) -> Unit)?) {
        this.onErrorListener = onErrorListener
    }

    /**
     * Returns early on null so the restore path can pass a child that may be absent. Apply removes
     * the crop screen before giving the crop result to the edit fragment, while cancel only
     * removes it.
     */
    private fun setupImageCropListeners(imageCropFragment: ImageCropFragment?) {
        if (imageCropFragment == null) return
        imageCropFragment.setOnApplyClicked { cropResult ->
            removeImageCropFragment()
            segmentationEditFragment?.applyCropResult(cropResult)
        }
        imageCropFragment.setOnCancelClicked { removeImageCropFragment() }
    }

    private fun setupMaskEditListeners(maskEditFragment: MaskEditFragment?) {
        if (maskEditFragment == null) return
        // The result callback removes the mask editor before applying the result; cancel, close
        // and dismiss all just remove it and pass nothing back.
        maskEditFragment.setResultCallback { maskEditFragmentResultData ->
            removeMaskEditFragment()
            segmentationEditFragment?.applyMaskEditResult(maskEditFragmentResultData)
        }

        maskEditFragment.setCancelCallback { removeMaskEditFragment() }
        maskEditFragment.setCloseCallback { removeMaskEditFragment() }
        maskEditFragment.setDismissCallback { removeMaskEditFragment() }
    }

    private fun setupSegmentationEditListeners(segmentationEditFragment: SegmentationEditFragment?) {
        if (segmentationEditFragment == null) return

        // The listener values current at this moment are copied, and restored fragments receive
        // them again here after recreation.
        segmentationEditFragment.setOnResultListener(this@SegmentationMainFragment.onResultListener)
        segmentationEditFragment.setOnLoadingListener(this@SegmentationMainFragment.onLoadingListener)
        segmentationEditFragment.setOnErrorListener(this@SegmentationMainFragment.onErrorListener)
        segmentationEditFragment.setOnMessageListener(this@SegmentationMainFragment.onMessageListener)

        // Each request creates a fresh mask editor, replacing the field, and fills it with the
        // request's mask, original and cutout bitmaps before wiring its callbacks. It is then
        // added over the container while the editor is hidden, and addToBackStack lets a back
        // press undo this transaction.
        segmentationEditFragment.setOnMaskEditRequestListener { maskEditFragmentData ->
            maskEditFragment = MaskEditFragment.newInstance()
            maskEditFragment!!.setMask(maskEditFragmentData.maskBitmap)
            maskEditFragment!!.setBitmap(maskEditFragmentData.originalBitmap)
            maskEditFragment!!.setCutoutBitmap(maskEditFragmentData.cutoutBitmap)
            setupMaskEditListeners(maskEditFragment)
            activity?.let { ActivityHelper.hideKeyboard(it) }
            childFragmentManager.beginTransaction()
                .add(
                    R.id.rootSegmentationMainContainer,
                    maskEditFragment!!
                )
                .addToBackStack(null)
                .hide(segmentationEditFragment)
                .commit()
        }

        // A null bitmap means no crop screen is opened. The crop offers free mode and every
        // AspectRatio value.
        segmentationEditFragment.setOnCropRequestListener { bitmap ->
            if (bitmap != null) {
                imageCropFragment = ImageCropFragment.newInstance(
                    CropRequest(
                        aspectRatios = AspectRatio.values().toList()
                    )
                )
                imageCropFragment!!.setBitmap(bitmap)
                setupImageCropListeners(imageCropFragment)
                // This uses the same add-and-hide transaction as the mask editor, so popping it
                // shows the edit fragment again.
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.rootSegmentationMainContainer,
                        imageCropFragment!!
                    )
                    .addToBackStack(null)
                    .hide(segmentationEditFragment)
                    .commit()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments or a missing parcelable fall back to a default
        // SegmentationDeepLinkData, so data is never null from here on.
        val data = arguments?.getParcelable<SegmentationDeepLinkData?>(KEY_BUNDLE_DEEPLINK) ?: SegmentationDeepLinkData()
        segmentationType = data.tab

        // Runs only on the first creation; restored child fragments are re-wired below.
        onFirstCreate(savedInstanceState) {
            segmentationEditFragment = SegmentationEditFragment.createInstance(data, isRemovalBgItemVisible)
            segmentationEditFragment!!.setBitmap(bitmap)
            setupSegmentationEditListeners(segmentationEditFragment)
            // The tag lets the child manager look this fragment up by name.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.rootSegmentationMainContainer,
                    segmentationEditFragment!!,
                    "SegmentationEditFragment"
                )
                .commit()
        }
        // Child fragments come back through the child manager after recreation, so these lookups
        // re-assign the fields and re-attach their callbacks. A key is present only if
        // onSaveInstanceState found that child added, and the type checks skip any fragment of
        // another class.
        savedInstanceState?.let {
            childFragmentManager.getFragment(
                savedInstanceState,
                KEY_SEGMENTATION_EDIT_FRAGMENT
            )?.let {
                if (it is SegmentationEditFragment) {
                    segmentationEditFragment = it
                    setupSegmentationEditListeners(segmentationEditFragment)
                }
            }

            childFragmentManager.getFragment(
                savedInstanceState,
                KEY_MASK_EDIT_FRAGMENT
            )?.let {
                if (it is MaskEditFragment) {
                    maskEditFragment = it
                    setupMaskEditListeners(maskEditFragment)
                }
            }

            childFragmentManager.getFragment(
                savedInstanceState,
                KEY_IMAGE_CROP_FRAGMENT
            )?.let {
                if (it is ImageCropFragment) {
                    imageCropFragment = it
                    setupImageCropListeners(imageCropFragment)
                }
            }
        }
    }

    /**
     * Missing arguments give false, and newInstance always stores false.
     */
    private val isRemovalBgItemVisible: Boolean
        get() = arguments?.getBoolean(KEY_REMOVAL_BG_ITEM_VISIBILITY) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Only the change to visible is forwarded to the edit fragment; becoming hidden does nothing
     * here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            segmentationEditFragment?.onBecameVisible()
        }
    }

    /**
     * Shows the editor and removes the mask editor in one commit, then pops the back stack
     * immediately to clear the entry added with addToBackStack. Any exception, including one
     * raised when either field is null, ends the method silently and leaves the field unchanged.
     */
    fun removeMaskEditFragment() {
        try {
            activity?.let { ActivityHelper.hideKeyboard(it) }
            childFragmentManager.beginTransaction()
                .show(segmentationEditFragment!!)
                .remove(maskEditFragment!!)
                .commit()
            childFragmentManager.popBackStackImmediate()
            maskEditFragment = null
        } catch (e: Exception) {
        }
    }

    /**
     * Follows the same sequence as removeMaskEditFragment, but for the crop screen.
     */
    fun removeImageCropFragment() {
        try {
            activity?.let { ActivityHelper.hideKeyboard(it) }
            childFragmentManager.beginTransaction()
                .show(segmentationEditFragment!!)
                .remove(imageCropFragment!!)
                .commit()
            childFragmentManager.popBackStackImmediate()
            imageCropFragment = null
        } catch (e: Exception) {
        }
    }

    /**
     * Only children that are currently added are saved under their keys, so onActivityCreated
     * restores exactly those. super runs after the entries have been written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        childFragmentManager.apply {
            if (segmentationEditFragment?.isAdded == true) {
                putFragment(outState, KEY_SEGMENTATION_EDIT_FRAGMENT, segmentationEditFragment!!)
            }

            if (maskEditFragment?.isAdded == true) {
                putFragment(outState, KEY_MASK_EDIT_FRAGMENT, maskEditFragment!!)
            }

            if (imageCropFragment?.isAdded == true) {
                putFragment(outState, KEY_IMAGE_CROP_FRAGMENT, imageCropFragment!!)
            }
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * The first two keys name argument entries, and the last three name entries in the
         * saved-state bundle.
         */
        private const val KEY_BUNDLE_DEEPLINK = "KEY_BUNDLE_DEEPLINK"
        private const val KEY_REMOVAL_BG_ITEM_VISIBILITY = "KEY_REMOVAL_BG_ITEM_VISIBILITY"
        private const val KEY_SEGMENTATION_EDIT_FRAGMENT = "KEY_SEGMENTATION_EDIT_FRAGMENT"
        private const val KEY_MASK_EDIT_FRAGMENT = "KEY_MASK_EDIT_FRAGMENT"
        private const val KEY_IMAGE_CROP_FRAGMENT = "KEY_IMAGE_CROP_FRAGMENT"

        /**
         * A null data is replaced by a default, and this factory always sets the
         * removal-background flag to false.
         */
        fun newInstance(data: SegmentationDeepLinkData?): SegmentationMainFragment {
            return SegmentationMainFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_BUNDLE_DEEPLINK, data ?: SegmentationDeepLinkData())
                    putBoolean(KEY_REMOVAL_BG_ITEM_VISIBILITY, false)
                }
            }
        }
    }
}

/*
 * Hosts the drip edit screen as a child fragment and hands it a photo and the caller's listeners.
 * Photo, request and listeners may be set before the view exists, and the listener setters also
 * pass straight through to a child that already exists, so setter order against the lifecycle does
 * not matter for them. On first creation, onViewCreated builds the child from the arguments
 * bundle, gives it the photo and listeners, and attaches it at once. After a restore it finds the
 * child the fragment manager recreated, by tag, and wires it again. Ads config changes are written
 * into the arguments so a recreated view reads the latest one.
 */
package com.elvalia.imagedriplib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.drip.binding.FrameLayoutBinding
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagedriplib.model.ZenlaNiaRequest

/**
 * The drip editor's host (layout fragment_drip): shows ZenlaNiaEditFragment (fragment_drip_edit)
 * on the bitmap it is given, from the editor (setBitmap) or from ZenlaNiaActivity (setImageRequest),
 * and passes its result, close, PRO and error events to the listeners set here.
 */
class ZenlaNiaFragment : Fragment() {

    /**
     * Set in onCreateView; onViewCreated relies on that having run first.
     */
    private lateinit var binding: FrameLayoutBinding

    /**
     * Takes precedence over imageRequest; both are read only in onViewCreated's first-creation
     * branch, so setting them afterwards changes nothing on screen.
     */
    private var bitmap: Bitmap? = null
    private var imageRequest: ZenlaNiaRequest? = null

    /**
     * The listeners are held here so they can be applied to a child created or restored later, not
     * only to the current one.
     */
    private var resultListener: ((ZenlaNiaResult) -> Unit)? = null
    private var closeListener: (() -> Unit)? = null
    private var proListener: ((String) -> Unit)? = null
    private var errorListener: ((Throwable) -> Unit)? = null

    /**
     * Null until onViewCreated has created or found the child.
     */
    private var zenlaNiaEditFragment: ZenlaNiaEditFragment? = null

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setImageRequest(imageRequest: ZenlaNiaRequest) {
        this.imageRequest = imageRequest
    }

    fun setResultListener(resultListener: ((ZenlaNiaResult) -> Unit)?) {
        this.resultListener = resultListener
        zenlaNiaEditFragment?.setOnResultCallback(resultListener)
    }

    fun setCloseListener(closeListener: (() -> Unit)?) {
        this.closeListener = closeListener
        zenlaNiaEditFragment?.setOnCloseCallback(closeListener)
    }

    fun setProListener(proListener: ((String) -> Unit)?) {
        this.proListener = proListener
        zenlaNiaEditFragment?.setOnProCallback(proListener)
    }

    fun setErrorListener(errorListener: ((Throwable) -> Unit)?) {
        this.errorListener = errorListener
        zenlaNiaEditFragment?.setOnErrorCallback(errorListener)
    }

    /**
     * Updating the bundle means a later recreation passes the new config to the child; arguments
     * is null only for an instance not made by newInstance, and then just the live child is
     * updated.
     */
    fun updateAdsConfig(dripAdsConfig: DripAdsConfig) {
        arguments?.putParcelable(KEY_BUNDLE_ADS_CONFIG, dripAdsConfig)
        zenlaNiaEditFragment?.updateAdsConfig(dripAdsConfig)
    }

    /**
     * The photo of an image request, decoded with its largest side brought down to maxSize.
     */
    private fun decodeRequestBitmap(request: ZenlaNiaRequest?): Bitmap? {
        // Without a path nothing is decoded and the child receives a null bitmap.
        val path = request?.imagePath
        if (path.isNullOrEmpty()) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // First pass reads only the dimensions into options.outWidth and outHeight, without
        // allocating pixels.
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        if (request.maxSize > 0) {
            // Doubles the sample while halving once more still leaves the largest side at or above
            // maxSize. For example, 4000x3000 with maxSize 1000: 4000/2 = 2000 and 4000/4 = 1000
            // pass, 4000/8 = 500 fails, so the photo is decoded at sample 4 as 1000x750.
            while (maxOf(options.outWidth, options.outHeight) / (sampleSize * 2) >= request.maxSize) {
                sampleSize *= 2
            }
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }

    private fun setupEditListeners(editFragment: ZenlaNiaEditFragment?) {
        // Null is tolerated because the restore branch's lookup may find no child.
        editFragment ?: return
        editFragment.setOnResultCallback(resultListener)
        editFragment.setOnCloseCallback(closeListener)
        editFragment.setOnProCallback(proListener)
        editFragment.setOnErrorCallback(errorListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drip, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null state means the fragment manager has already recreated the child, so adding a
        // new one here would stack a second editor.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // The tab config has no fallback and is cast to a non-null type, so it must be in the
            // arguments, as newInstance puts it; deep-link data and ads config fall back to
            // defaults.
            zenlaNiaEditFragment = ZenlaNiaEditFragment.newInstance(
                args.getParcelable(KEY_BUNDLE_DEEPLINK_DATA) ?: DeepLinkResult.DripDeepLinkData(),
                args.getSerializable(KEY_BUNDLE_TAB_CONFIG) as DripSegmentationTabConfig,
                args.getParcelable(KEY_BUNDLE_ADS_CONFIG) ?: DEFAULT_ADS_CONFIG
            )
            // A directly given bitmap wins; otherwise the request's file is decoded now, on the
            // calling thread.
            zenlaNiaEditFragment!!.setInitialBitmap(bitmap ?: decodeRequestBitmap(imageRequest))
            setupEditListeners(zenlaNiaEditFragment)
            // commitNow attaches the child before onViewCreated returns, so it is in place as soon
            // as the view is.
            childFragmentManager.beginTransaction()
                .add(binding.frame!!.id, zenlaNiaEditFragment!!, TAG_EDIT_FRAGMENT)
                .commitNow()
        } else {
            // A restored child comes back without its callbacks.
            zenlaNiaEditFragment = childFragmentManager.findFragmentByTag(TAG_EDIT_FRAGMENT) as? ZenlaNiaEditFragment
            // Same wiring as first creation, using whatever listeners are held at this point.
            setupEditListeners(zenlaNiaEditFragment)
        }
    }

    companion object {
        private const val KEY_BUNDLE_DEEPLINK_DATA = "KEY_BUNDLE_DEEPLINK_DATA"
        private const val KEY_BUNDLE_TAB_CONFIG = "KEY_BUNDLE_TAB_CONFIG"
        private const val KEY_BUNDLE_ADS_CONFIG = "KEY_BUNDLE_ADS_CONFIG"
        private const val TAG_EDIT_FRAGMENT = "ZenlaNiaEditFragment"

        /** Inside the photo editor: no banner, no interstitial, no "no ads" button. */
        private val DEFAULT_ADS_CONFIG = DripAdsConfig(false, null, false)

        /**
         * Builds the host with its arguments bundle; the ads config defaults to the in-editor one
         * with everything off.
         */
        fun newInstance(
            dripDeepLinkData: DeepLinkResult.DripDeepLinkData,
            zenlaNiaTabConfig: DripSegmentationTabConfig,
            dripAdsConfig: DripAdsConfig = DEFAULT_ADS_CONFIG
        ) = ZenlaNiaFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_BUNDLE_DEEPLINK_DATA, dripDeepLinkData)
                putSerializable(KEY_BUNDLE_TAB_CONFIG, zenlaNiaTabConfig)
                putParcelable(KEY_BUNDLE_ADS_CONFIG, dripAdsConfig)
            }
        }
    }
}

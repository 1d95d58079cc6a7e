package com.elvalia.imagefxlib

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.imagefxlib.view.OverlayView
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import config.AppVersionProvider
import filter.util.loadAssetBitmap
import org.json.JSONObject
import kotlin.math.max

/**
 * The light FX editor: a list of light images (first "none"); the chosen one is laid over the
 * photo at the strength the slider sets. A PRO light stays locked for a free user without this
 * module's reward. Apply hands the full-size result on.
 */
class ImageFxFragment : Fragment() {

    /** One light FX of the catalogue. */
    internal data class LightFx(val fxId: String, val name: String, val isProItem: Boolean, val path: String)

    private var bitmap: Bitmap? = null
    private var previewSource: Bitmap? = null
    private var onApplyClicked: ((Bitmap) -> Unit)? = null
    private var onCancelClicked: (() -> Unit)? = null

    private var selectedFx: LightFx? = null
    private var selectedFxBitmap: Bitmap? = null

    private lateinit var overlayView: OverlayView
    private lateinit var seekBarAlpha: SeekBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_image_fx, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayView = view.findViewById(R.id.overlayView)!!
        seekBarAlpha = view.findViewById(R.id.seekBarAlpha)!!
        previewSource = bitmap?.let { scaleDown(it) }

        seekBarAlpha.max = MAX_PROGRESS
        seekBarAlpha.progress = MAX_PROGRESS
        seekBarAlpha.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = updatePreview()

            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
        })

        val catalogue = readCatalogue(requireContext().assets)
        val listLayout = view.findViewById<LinearLayout>(R.id.fxSelectionView)!!
        listLayout.addView(itemView(getString(R.string.imagefxlib_none), NONE_TAG) { select(null) })
        catalogue.forEach { fx ->
            val name = if (isLocked(fx)) fx.name + " " + getString(R.string.imagefxlib_pro) else fx.name
            listLayout.addView(itemView(name, fx.fxId) { if (!isLocked(fx)) select(fx) })
        }

        view.findViewById<View>(R.id.imageViewCancel)!!.setOnClickListener { onCancelClicked?.invoke() }
        view.findViewById<View>(R.id.imageViewApply)!!.setOnClickListener {
            bitmap?.let { photo -> onApplyClicked?.invoke(OverlayView.blendLightFx(photo, selectedFxBitmap, strength())) }
        }

        val requestedId = arguments?.getString(KEY_FX_ID)
        select(catalogue.firstOrNull { it.fxId == requestedId && !isLocked(it) })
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

    private fun isLocked(fx: LightFx) =
        fx.isProItem && !RewardManager.isRewarded(AD_ID) && !AppVersionProvider.isPremium(requireContext())

    private fun select(fx: LightFx?) {
        selectedFx = fx
        selectedFxBitmap = fx?.let { requireContext().assets.loadAssetBitmap(it.path) }
        seekBarAlpha.visibility = if (fx == null) View.INVISIBLE else View.VISIBLE
        updatePreview()
    }

    private fun strength() = seekBarAlpha.progress.toFloat() / MAX_PROGRESS

    private fun updatePreview() {
        overlayView.setOverlay(previewSource, selectedFxBitmap, strength())
    }

    private fun scaleDown(photo: Bitmap): Bitmap {
        val longest = max(photo.width, photo.height)
        if (longest <= PREVIEW_SIZE) return photo
        val scale = PREVIEW_SIZE.toFloat() / longest
        return Bitmap.createScaledBitmap(photo, (photo.width * scale).toInt().coerceAtLeast(1), (photo.height * scale).toInt().coerceAtLeast(1), true)
    }

    private fun itemView(label: String, itemTag: String, onClick: () -> Unit): TextView {
        val size = (64 * resources.displayMetrics.density).toInt()
        return TextView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            text = label
            tag = itemTag
            textSize = 11f
            setTextColor(Color.WHITE)
            setOnClickListener { onClick() }
        }
    }

    companion object {
        private const val KEY_FX_ID = "KEY_FX_ID"
        private const val MAX_PROGRESS = 100
        private const val PREVIEW_SIZE = 1024
        private const val AD_ID = "imagefxlib"
        private const val CATALOGUE = "imagefxlib/fx_catalogue.json"
        const val NONE_TAG = "none"

        @JvmStatic
        fun newInstance(fxDeepLinkData: DeepLinkResult.LightFxDeepLinkData) = ImageFxFragment().apply {
            arguments = Bundle().apply { putString(KEY_FX_ID, fxDeepLinkData.filterId) }
        }

        internal fun readCatalogue(assets: AssetManager): List<LightFx> {
            val json = assets.open(CATALOGUE).use { it.readBytes().toString(Charsets.UTF_8) }
            val list = JSONObject(json).getJSONArray("fxList")
            return (0 until list.length()).map { index ->
                list.getJSONObject(index).let {
                    LightFx(it.getString("id"), it.getString("name"), it.optBoolean("pro"), it.getString("path"))
                }
            }
        }
    }
}

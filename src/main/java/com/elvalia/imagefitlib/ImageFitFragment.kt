/*
 * Places a photo in the middle of a square canvas and fills the rest with a background: a blurred
 * copy of the photo, a colour, a gradient or a tiled texture. The host hands in the photo and the
 * apply and cancel callbacks through setters. Each tap in the selection row or a palette replaces
 * backgroundState and redraws the preview. backgroundState survives recreation through the
 * instance-state bundle. Both the preview and apply call fitOnBackground, which builds a new
 * bitmap each time.
 */
package com.elvalia.imagefitlib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundSelectionItems
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorPalette
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientPalette
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TextureModel
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.TexturePalette
import model.GalleryFolderItemAllProvider
import kotlin.math.max

/**
 * The fit editor: the photo fitted in a square on a background chosen from the background
 * selection (blur, white, colour palette, gradient palette, texture). The chosen background is
 * kept as a [BackgroundModelSavedState]; apply hands the square to the apply callback.
 */
class ImageFitFragment : Fragment() {

    /**
     * The photo being fitted; while it is null the preview stays empty and apply does nothing.
     */
    private var bitmap: Bitmap? = null
    /**
     * Set by the host through the setters; while null, the apply and cancel taps do nothing.
     */
    private var onApplyClicked: ((Bitmap) -> Unit)? = null
    private var onCancelClicked: (() -> Unit)? = null

    /**
     * Starts as a blur background at BlurModel's default level of 8 until a restored state or a
     * selection replaces it.
     */
    private var backgroundState = BackgroundModelSavedState(blurModel = BlurModel())

    /**
     * Both are bound in onViewCreated, so selectBackground and showDetail, which use them, run
     * only from the click handlers set up there.
     */
    private lateinit var previewView: ImageView
    private lateinit var detailLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the background chosen before recreation; with no bundle or no entry the blur
        // default stays.
        savedInstanceState?.getParcelable<BackgroundModelSavedState>(KEY_BACKGROUND)?.let { backgroundState = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_image_fit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        previewView = view.findViewById<ImageView>(R.id.imageView)!!
        detailLayout = view.findViewById<LinearLayout>(R.id.containerSelectedMode)!!
        val selectionLayout = view.findViewById<LinearLayout>(R.id.backgroundSelectionView)!!
        // One square per selection kind; a tap stores that kind's starting background and swaps
        // the detail row to its palette.
        BackgroundSelectionItems.instance.items.forEach { item ->
            selectionLayout.addView(itemView(getString(item.nameRes), item.iconRes) {
                selectBackground(item.backgroundModel)
                showDetail(item.backgroundModel)
            })
        }
        view.findViewById<View>(R.id.imageViewCancel)!!.setOnClickListener { onCancelClicked?.invoke() }
        view.findViewById<View>(R.id.imageViewApply)!!.setOnClickListener {
            // Builds a new square at full photo size for the callback rather than passing on the
            // preview's bitmap.
            bitmap?.let { photo -> onApplyClicked?.invoke(fitOnBackground(requireContext(), photo, activeBackground())) }
        }
        // setBitmap does not redraw, so the first preview shows the bitmap that was set before the
        // view was created.
        updatePreview()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_BACKGROUND, backgroundState)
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

    private fun selectBackground(backgroundModel: GalleryFolderItemAllProvider) {
        // Each kind replaces the whole state with one field set, so the previous kind's model is
        // dropped. A texture keeps only its id, and any other model type leaves the state
        // unchanged.
        backgroundState = when (backgroundModel) {
            is GradientModel -> BackgroundModelSavedState(gradientModel = backgroundModel)
            is BlurModel -> BackgroundModelSavedState(blurModel = backgroundModel)
            is ColorModel -> BackgroundModelSavedState(colorModel = backgroundModel)
            is SingleColorModel -> BackgroundModelSavedState(singleColorModel = backgroundModel)
            is TextureModel -> BackgroundModelSavedState(textureId = backgroundModel.textureSelection.textureId)
            else -> backgroundState
        }
        updatePreview()
    }

    /**
     * The palette of the chosen kind: colours or gradients; the other kinds have none.
     */
    private fun showDetail(backgroundModel: GalleryFolderItemAllProvider) {
        // Clears the previous kind's palette first; a palette tap only calls selectBackground, so
        // the row stays until another kind is picked.
        detailLayout.removeAllViews()
        val palette: List<GalleryFolderItemAllProvider> = when (backgroundModel) {
            is ColorModel -> ColorPalette.instance.colors
            is GradientModel -> GradientPalette.instance.gradients.toList()
            else -> emptyList()
        }
        // Palette squares get no label and no icon; their fill is their colour or gradient, drawn
        // as the view's background.
        palette.forEach { model ->
            detailLayout.addView(itemView("", 0) { selectBackground(model) }.apply {
                background = when (model) {
                    is ColorModel -> GradientDrawable().apply { setColor(Color.parseColor(model.colorHex)) }
                    is GradientModel -> GradientDrawable(model.orientation, intArrayOf(model.startColor, model.endColor))
                    else -> null
                }
            })
        }
    }

    /**
     * The texture state holds only the texture id, so the texture comes back from the palette.
     */
    private fun activeBackground(): GalleryFolderItemAllProvider =
        backgroundState.activeModel ?: TexturePalette.instance.defaultTexture

    private fun updatePreview() {
        val photo = bitmap ?: return
        previewView.setImageBitmap(fitOnBackground(requireContext(), photo, activeBackground()))
    }

    private fun itemView(label: String, iconRes: Int, onClick: () -> Unit): TextView {
        // 56 dp in pixels, e.g. 112 px at a density of 2.0, used for both width and height.
        val size = (56 * resources.displayMetrics.density).toInt()
        return TextView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
            gravity = Gravity.CENTER
            text = label
            textSize = 10f
            setTextColor(Color.WHITE)
            if (iconRes != 0) setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
            setOnClickListener { onClick() }
        }
    }

    companion object {
        private const val KEY_BACKGROUND = "KEY_BACKGROUND"

        @JvmStatic
        fun newInstance() = ImageFitFragment()

        /**
         * A square as large as the photo's longer side: the background fills it and the photo sits
         * in its middle.
         */
        internal fun fitOnBackground(context: Context, photo: Bitmap, background: GalleryFolderItemAllProvider): Bitmap {
            // The longer side sets the square, so the photo fits uncut: a 400x300 photo gives a
            // 400x400 square.
            val size = max(photo.width, photo.height)
            // ARGB_8888 starts transparent, so a background model not matched below leaves
            // transparent margins around the photo.
            val square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(square)
            // Bitmap filtering smooths the scaling, which turns the enlarged small copy into a
            // soft blur.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            when (background) {
                is ColorModel -> canvas.drawColor(Color.parseColor(background.colorHex))
                is SingleColorModel -> canvas.drawColor(Color.parseColor(background.colorHex))
                is GradientModel -> GradientDrawable(background.orientation, intArrayOf(background.startColor, background.endColor)).apply {
                    setBounds(0, 0, size, size)
                    draw(canvas)
                }
                is TextureModel -> {
                    // Decodes the texture at its resource size and tiles it from the top-left
                    // corner across the whole square.
                    val texture = BitmapFactory.decodeResource(context.resources, background.textureSelection.textureDrawableRes)
                    canvas.drawRect(0f, 0f, size.toFloat(), size.toFloat(), Paint().apply {
                        shader = BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    })
                }
                is BlurModel -> {
                    // The photo covers the square, shrunk and drawn back up so that it blurs.
                    val small = (size / background.blurLevel).coerceAtLeast(1)
                    // cover is the scale at which the shorter side fills the square, so size
                    // divided by it is the shorter side: for 400x300, cover is 400/300 and the
                    // crop is 300x300.
                    val cover = max(size.toFloat() / photo.width, size.toFloat() / photo.height)
                    val cropWidth = (size / cover).toInt()
                    val cropHeight = (size / cover).toInt()
                    // Centres that crop on the longer axis: 400x300 gives left 50 and top 0.
                    val left = (photo.width - cropWidth) / 2
                    val top = (photo.height - cropHeight) / 2
                    // With level 8, a 400 square shrinks the crop to 50x50, and the next line
                    // stretches it back to 400x400.
                    val shrunk = Bitmap.createBitmap(small, small, Bitmap.Config.ARGB_8888)
                    Canvas(shrunk).drawBitmap(photo, Rect(left, top, left + cropWidth, top + cropHeight), RectF(0f, 0f, small.toFloat(), small.toFloat()), paint)
                    canvas.drawBitmap(shrunk, null, RectF(0f, 0f, size.toFloat(), size.toFloat()), paint)
                }
            }
            // Drawn last and at its own size, centred: a 400x300 photo lands at (0, 50), leaving
            // 50 px bands of background above and below.
            canvas.drawBitmap(photo, (size - photo.width) / 2f, (size - photo.height) / 2f, paint)
            return square
        }
    }
}

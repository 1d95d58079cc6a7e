package com.elvalia.imagestickerlib

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.sticker.StickerView
import net.elvalia.stickerkeyboardlib.ui.StickerKeyboardDisplayer

/**
 * The sticker editor: the photo with the stickers over it. Stickers are added into the sticker
 * container (the keyboard does it through StickerViewCreator), moved, scaled and removed there;
 * apply draws them into a copy of the photo and hands it to the result listener, back goes to the
 * back listener. The host gives the photo through [setBitmap] before showing the fragment.
 */
class ImageStickerFragment : Fragment() {

    private lateinit var viewModel: ImageStickerlibViewModel

    private var bitmap: Bitmap? = null

    private var resultListener: ((Bitmap) -> Unit)? = null

    private var backListener: (() -> Unit)? = null

    private lateinit var imageDisplayView: ImageDisplayView

    private lateinit var stickerViewContainer: ViewGroup

    /**
     * Enabled from the start; onHiddenChanged turns it off while the fragment is hidden.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backListener?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(ImageStickerlibViewModel::class.java)
        // Only the first creation hands over the picture. After a configuration change the view
        // model already has a state. After recreation the field bitmap is null, so the saved
        // picture path goes along with it.
        if (viewModel.state.value == BitmapState.Idle) {
            viewModel.setBitmap(bitmap, savedInstanceState?.getString(KEY_PICTURE_PATH))
        }
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_image_sticker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageDisplayView = view.requireViewById(R.id.imageDisplayView)
        stickerViewContainer = view.requireViewById(R.id.sticker_view_container)
        view.requireViewById<View>(R.id.imageViewBack).setOnClickListener { backListener?.invoke() }
        view.requireViewById<View>(R.id.layoutApply).setOnClickListener {
            // A null result, with no picture loaded yet, leaves the result listener uncalled.
            createResultBitmap()?.let { result -> resultListener?.invoke(result) }
        }
        // The sticker keyboard opens with the editor, and again from its button once done hid it;
        // picked stickers go into the sticker container.
        val showKeyboard = {
            StickerKeyboardDisplayer.show(
                childFragmentManager, stickerViewContainer, R.id.stickerKeyboardContainer, R.id.containerStickerMarket
            )
        }
        showKeyboard()
        view.requireViewById<View>(R.id.imageViewStickerKeyboard).setOnClickListener { showKeyboard() }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BitmapState.Created -> imageDisplayView.setImageBitmap(state.bitmap)
                // A failed load leaves nothing to edit, so the screen is left through the back
                // listener.
                BitmapState.Failed -> backListener?.invoke()
                BitmapState.Idle -> Unit
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The picture path goes into the bundle instead of the bitmap, and it may be null.
        outState.putString(KEY_PICTURE_PATH, viewModel.state.value?.picturePath)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden editor stops catching back presses so they reach the host.
        backPressedCallback.isEnabled = !hidden
    }

    /**
     * The bitmap is only read in onCreate, so it must be set before the fragment is created to
     * have any effect.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setResultListener(resultListener: ((Bitmap) -> Unit)?) {
        this.resultListener = resultListener
    }

    fun setBackListener(backListener: (() -> Unit)?) {
        this.backListener = backListener
    }

    /**
     * Draws every sticker into a copy of the photo. The sticker container lies over the image view,
     * so a sticker's view coordinates map to the photo through the rect the photo is shown in.
     */
    private fun createResultBitmap(): Bitmap? {
        val source = viewModel.state.value?.bitmap ?: return null
        val clipRect = imageDisplayView.clipRect
        // The copy is mutable because a Canvas needs one, and drawing on it leaves the state's
        // bitmap untouched.
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        // Before layout the clip rect is empty, so the plain copy is returned without stickers.
        if (clipRect.width() <= 0f) return result
        val canvas = Canvas(result)
        // Example: a photo 2000 px wide shown in a 500 px wide rect gives a scale of 4.
        val scale = result.width / clipRect.width()
        canvas.scale(scale, scale)
        // Scale is applied, then translate, so a view point p lands at scale * (p - clipLeft).
        // With the numbers above, x 300 and clip left 100 give (300 - 100) * 4 = 800.
        canvas.translate(-clipRect.left, -clipRect.top)
        // Children that are not StickerView are skipped. Later children are drawn over earlier
        // ones.
        for (i in 0 until stickerViewContainer.childCount) {
            (stickerViewContainer.getChildAt(i) as? StickerView)?.drawSticker(canvas)
        }
        return result
    }

    companion object {
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"

        @JvmStatic
        fun newInstance(): ImageStickerFragment = ImageStickerFragment()
    }
}

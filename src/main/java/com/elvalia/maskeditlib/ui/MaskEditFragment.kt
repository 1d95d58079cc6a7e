package com.elvalia.maskeditlib.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.elvalia.maskeditlib.ui.view.MaskEditView
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.opencvlib.OpenCVLib
import com.elvalia.segmentationuilib.R
import java.io.File

/**
 * The mask editor: the photo under its mask, painted or erased by finger, with undo and redo;
 * apply hands the mask back (also saved as a file, with the strokes to reopen it with), cancel
 * and back leave without it.
 */
class MaskEditFragment : Fragment() {

    private var maskBitmap: Bitmap? = null
    private var originalBitmap: Bitmap? = null
    private var cutoutBitmap: Bitmap? = null

    private var resultCallback: ((MaskEditFragmentResultData) -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    private var maskEditView: MaskEditView? = null

    private val requestData: MaskEditFragmentRequestData?
        get() = arguments?.getParcelable(KEY_BUNDLE_REQUEST_DATA)

    fun setBitmap(bitmap: Bitmap?) {
        originalBitmap = bitmap
        maskEditView?.setOriginalBitmap(bitmap)
    }

    fun setMask(bitmap: Bitmap?) {
        maskBitmap = bitmap
    }

    fun setCutoutBitmap(bitmap: Bitmap?) {
        cutoutBitmap = bitmap
    }

    fun setResultCallback(callback: ((MaskEditFragmentResultData) -> Unit)?) {
        resultCallback = callback
    }

    fun setCancelCallback(callback: (() -> Unit)?) {
        cancelCallback = callback
    }

    /**
     * Called on back.
     */
    fun setCloseCallback(callback: (() -> Unit)?) {
        closeCallback = callback
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mask_edit_segmentation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val request = requestData
        // The bitmaps are held by the fragment only; restored without them, they are read from the
        // request's files, and without those the fragment is dismissed.
        if (maskBitmap == null) maskBitmap = request?.maskPath?.let { readMask(it) }
        if (originalBitmap == null) originalBitmap = request?.imagePath?.let { BitmapFactory.decodeFile(it) }
        if (maskBitmap == null) {
            dismissCallback?.invoke()
            return
        }
        val editView = view.requireViewById<MaskEditView>(R.id.maskEditView).apply {
            setOriginalBitmap(originalBitmap)
            setMaskBitmap(maskBitmap)
            request?.let {
                brushType = it.brushType
                brushOpacity = it.brushOpacity
                setDrawings(it.undoDrawings, it.redoDrawings)
            }
        }
        maskEditView = editView
        val modeView = view.requireViewById<TextView>(R.id.textViewMaskMode)
        val showMode = {
            modeView.setText(if (editView.brushType == BrushType.CLEAR) R.string.segmentation_mask_erase else R.string.segmentation_mask_restore)
        }
        showMode()
        modeView.setOnClickListener {
            editView.brushType = if (editView.brushType == BrushType.CLEAR) BrushType.PAINT else BrushType.CLEAR
            showMode()
        }
        view.requireViewById<View>(R.id.imageViewMaskUndo).setOnClickListener { editView.undo() }
        view.requireViewById<View>(R.id.imageViewMaskRedo).setOnClickListener { editView.redo() }
        view.requireViewById<View>(R.id.imageViewMaskCancel).setOnClickListener { cancelCallback?.invoke() }
        view.requireViewById<View>(R.id.imageViewMaskApply).setOnClickListener {
            editView.getMaskBitmap()?.let { mask ->
                val maskFile = File(requireContext().cacheDir, "mask_edit_" + System.currentTimeMillis() + ".png")
                OpenCVLib.saveBitmapToFile(maskFile.absolutePath, mask)
                resultCallback?.invoke(
                    MaskEditFragmentResultData(
                        mask,
                        maskFile.absolutePath,
                        editView.brushType,
                        editView.brushOpacity,
                        editView.undoDrawings.toList(),
                        editView.redoDrawings.toList()
                    )
                )
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeCallback?.invoke()
            }
        })
    }

    private fun readMask(path: String): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth == 0 || options.outHeight == 0) return null
        return Bitmap.createBitmap(options.outWidth, options.outHeight, Bitmap.Config.ALPHA_8).also {
            OpenCVLib.readBitmapFromFile(path, it)
        }
    }

    companion object {
        private const val KEY_BUNDLE_REQUEST_DATA = "KEY_BUNDLE_REQUEST_DATA"

        fun newInstance(requestData: MaskEditFragmentRequestData? = null): MaskEditFragment {
            return MaskEditFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_BUNDLE_REQUEST_DATA, requestData) }
            }
        }
    }
}

package com.elvalia.maskeditlib.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.elvalia.maskeditlib.ui.view.MaskEditView
import com.elvalia.segmentationuilib.R

/**
 * The mask editor: the photo under its mask, painted or erased by finger; apply hands the mask
 * back, cancel and back leave without it.
 */
class MaskEditFragment : Fragment() {

    private var maskBitmap: Bitmap? = null
    private var originalBitmap: Bitmap? = null
    private var cutoutBitmap: Bitmap? = null

    private var onResultListener: ((MaskEditFragmentResultData) -> Unit)? = null
    private var onCancelListener: (() -> Unit)? = null
    private var onBackPressedListener: (() -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null

    private var maskEditView: MaskEditView? = null

    fun setOriginalBitmap(bitmap: Bitmap?) {
        originalBitmap = bitmap
        maskEditView?.setOriginalBitmap(bitmap)
    }

    fun setCutoutBitmap(bitmap: Bitmap?) {
        cutoutBitmap = bitmap
    }

    fun setOnResultListener(listener: ((MaskEditFragmentResultData) -> Unit)?) {
        onResultListener = listener
    }

    fun setOnCancelListener(listener: (() -> Unit)?) {
        onCancelListener = listener
    }

    fun setOnBackPressedListener(listener: (() -> Unit)?) {
        onBackPressedListener = listener
    }

    fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mask_edit_segmentation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bitmaps are held by the fragment only; a fragment restored without them is dismissed.
        if (maskBitmap == null) {
            onDismissListener?.invoke()
            return
        }
        maskEditView = view.requireViewById<MaskEditView>(R.id.maskEditView).apply {
            setOriginalBitmap(originalBitmap)
            setMaskBitmap(maskBitmap)
        }
        val modeView = view.requireViewById<TextView>(R.id.textViewMaskMode)
        modeView.setOnClickListener {
            maskEditView?.let { editView ->
                editView.isErasing = !editView.isErasing
                modeView.setText(if (editView.isErasing) R.string.segmentation_mask_erase else R.string.segmentation_mask_restore)
            }
        }
        view.requireViewById<View>(R.id.imageViewMaskCancel).setOnClickListener { onCancelListener?.invoke() }
        view.requireViewById<View>(R.id.imageViewMaskApply).setOnClickListener {
            maskEditView?.getMaskBitmap()?.let { onResultListener?.invoke(MaskEditFragmentResultData(it)) }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedListener?.invoke()
            }
        })
    }

    companion object {
        fun createInstance(maskBitmap: Bitmap?): MaskEditFragment {
            return MaskEditFragment().apply { this.maskBitmap = maskBitmap }
        }
    }
}

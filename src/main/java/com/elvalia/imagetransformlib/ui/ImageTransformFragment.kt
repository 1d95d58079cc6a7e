/*
 * Runs the perspective and straighten editor. The host passes the photo and the apply and cancel
 * callbacks before the view is created, and onViewCreated wires the bound views together. Each
 * angle the angle view reports goes to the transform view as its degree and to the angle text view
 * as text. Resetting the text animates the angle view back to its centre. Tab clicks switch the
 * transformation on both views and rebind the tint model. Apply hands back the transform view's
 * bitmap whenever it has one.
 */
package com.elvalia.imagetransformlib.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.imagetransform.ui.ImageTransformBindingImpl
import com.elvalia.imagetransformlib.R
import com.elvalia.imagetransformlib.ui.view.AngleTextView
import com.elvalia.imagetransformlib.ui.view.AngleView

/**
 * The transform editor: horizontal and vertical perspective and rotation (straighten), each set
 * on the angle view's scale. Apply hands the transformed photo to the apply callback.
 */
class ImageTransformFragment : Fragment() {

    /**
     * Read only once, in onViewCreated; a photo set after the view exists never reaches the
     * transform view.
     */
    private var bitmap: Bitmap? = null
    /**
     * Both callbacks stay null until the host sets them; a click before that does nothing.
     */
    private var onApplyClicked: ((Bitmap) -> Unit)? = null
    private var onCancelClicked: (() -> Unit)? = null

    /**
     * Assigned in onCreateView, so any use before the view is inflated throws.
     */
    private lateinit var binding: ImageTransformBindingImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transform, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.transformView.setBitmap(bitmap)
        // Gives the transform view the angle view's limit, so a degree from the scale never falls
        // outside the range the transform expects.
        binding.transformView.setMaxDegree(binding.angleView.maxDegree)
        binding.angleView.setOnAngleDetectorListener(object : AngleView.AngleChangeListener {
            override fun onAngleChanged(angle: Double) {
                binding.transformView.setDegree(angle)
                // The raw Double's toString is shown, so for example 12.5 appears as "12.5".
                binding.angleTextView.setText(angle.toString())
            }
        })
        binding.angleTextView.setOnResetListener(object : AngleTextView.OnResetListener {
            override fun onReset() {
                binding.angleView.animateToCenter()
            }
        })
        // Horizontal is selected before any click, so both views and the tab tints start in one
        // agreed state.
        selectTransformation(TransformationType.HORIZONTAL)
        binding.layoutTransformHorizontal.setOnClickListener { selectTransformation(TransformationType.HORIZONTAL) }
        binding.layoutTransformRotation.setOnClickListener { selectTransformation(TransformationType.ROTATE) }
        binding.layoutTransformVertical.setOnClickListener { selectTransformation(TransformationType.VERTICAL) }
        binding.imageViewBack.setOnClickListener { onCancelClicked?.invoke() }
        binding.layoutApply.setOnClickListener {
            // Nothing is applied while the transform view has no bitmap, for example when the host
            // passed null.
            binding.transformView.bitmap?.let { transformed -> onApplyClicked?.invoke(transformed) }
        }
    }

    /**
     * The transform view takes the type first, so the angle the angle view hands back for that
     * type moves the right transformation.
     */
    private fun selectTransformation(transformationType: TransformationType) {
        binding.transformView.setStatus(transformationType)
        binding.angleView.setStatus(transformationType)
        // A fresh model makes the layout read all six tints again for the new type.
        binding.setModel(GalleryPermissionStateProducer(transformationType))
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

    companion object {
        @JvmStatic
        fun newInstance() = ImageTransformFragment()
    }
}

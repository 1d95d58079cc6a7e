/*
 * Crops one bitmap that the caller supplies through setBitmap; the apply and cancel callbacks also
 * come in through setters. newInstance stores the CropRequest as a serializable argument, which
 * onCreate reads back. Picking a ratio, rotating or flipping updates the bitmap field, the crop
 * view and the text model. A click on imageViewReset runs applyCrop, which saves either the crop
 * view's result or the whole bitmap and passes the saved data on. The bitmap and callbacks are
 * fields, so a recreated fragment starts without them.
 */
package com.elvalia.croppylib

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.core.crop.result.CropResult
import app.crop.CropFragmentViewState
import app.crop.CroppedBitmapSaveViewState
import app.crop.data.CroppedData
import app.crop3.CropBitmapSaver
import app.data.result.Resource
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.data.CropRequest
import com.elvalia.croppylib.data.SaveStatus
import com.elvalia.croprectlib.data.ModifyState
import crop.binding.CropBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The crop editor: the photo under a crop rectangle whose shape comes from the aspect-ratio list
 * of the [CropRequest]. Apply saves the crop through [CropBitmapSaver] (cache/CropRectLib/) and
 * hands it to the apply callback; the "no crop" entry hands back the photo as it was.
 */
class ImageCropFragment : Fragment() {

    /**
     * The working bitmap; rotate and flip replace it with a transformed copy.
     */
    private var bitmap: Bitmap? = null
    private var onApplyClicked: ((CropResult) -> Unit)? = null
    private var onCancelClicked: (() -> Unit)? = null

    private lateinit var binding: CropBinding
    private lateinit var cropRequest: CropRequest
    /**
     * True while the no-crop entry is selected; applyCrop then skips the crop view.
     */
    private var noCropSelected = false
    /**
     * Starts at the free ratio, follows the crop rectangle and the ratio, and is pushed to the
     * text model.
     */
    private var viewState = CropFragmentViewState(AspectRatio.ASPECT_FREE)
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed argument falls back to a default CropRequest.
        cropRequest = arguments?.getSerializable(KEY_CROP_REQUEST) as? CropRequest ?: CropRequest()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CropBinding(null, inflater.inflate(R.layout.fragment_image_crop, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The save status starts at NONE until a save emits.
        binding.setVisibilityModel(CroppedBitmapSaveViewState(SaveStatus.NONE))
        binding.cropView.setOnCropRectChanged { cropRect ->
            viewState = viewState.withCropRect(cropRect)
            binding.setTextModel(viewState)
        }
        // This is null if setBitmap has not been called yet; a later setBitmap passes the bitmap
        // on.
        binding.cropView.setBitmap(bitmap)

        val items = mutableListOf<AspectRatioItemViewState>()
        // The no-crop entry is a null-ratio item placed first, so it is the one preselected below.
        if (cropRequest.addNoCrop) items.add(AspectRatioItemViewState(null))
        cropRequest.aspectRatios.forEach { items.add(AspectRatioItemViewState(it)) }
        binding.recyclerViewAspectRatios.setItemList(items)
        // Hiding the list does not skip the preselection below.
        binding.recyclerViewAspectRatios.visibility = if (cropRequest.canChangeAspectRatio) View.VISIBLE else View.GONE
        binding.recyclerViewAspectRatios.setItemSelectedListener { item -> selectAspectRatio(item.aspectRatio) }
        // Preselects the first item, which is no-crop when added and otherwise the first ratio; an
        // empty list passes null.
        binding.recyclerViewAspectRatios.selectAspectRatio(items.firstOrNull()?.aspectRatio)

        binding.imageViewCancel.setOnClickListener { onCancelClicked?.invoke() }
        binding.imageViewReset.setOnClickListener { applyCrop() }
        // Positive degrees turn clockwise on screen; a 100x50 bitmap becomes 50x100.
        binding.imageViewRotate.setOnClickListener { transformBitmap { postRotate(90f) } }
        binding.imageViewFlipHorizontal.setOnClickListener { transformBitmap { postScale(-1f, 1f) } }
        binding.imageViewFlipVertical.setOnClickListener { transformBitmap { postScale(1f, -1f) } }
    }

    /**
     * Disposing here stops a running save from touching the binding once the view is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        // Before the view exists the bitmap is only stored; onViewCreated hands it to the crop
        // view.
        if (view != null) binding.cropView.setBitmap(bitmap)
    }

    fun setOnApplyClicked(onApplyClicked: (CropResult) -> Unit) {
        this.onApplyClicked = onApplyClicked
    }

    fun setOnCancelClicked(onCancelClicked: () -> Unit) {
        this.onCancelClicked = onCancelClicked
    }

    /**
     * A null ratio is "no crop": the crop rectangle goes back to the whole photo.
     */
    private fun selectAspectRatio(aspectRatio: AspectRatio?) {
        noCropSelected = aspectRatio == null
        if (aspectRatio == null) {
            binding.cropView.setBitmap(bitmap)
        }
        // No crop leaves the crop view in the free ratio.
        val ratio = aspectRatio ?: AspectRatio.ASPECT_FREE
        viewState = viewState.withAspectRatio(ratio)
        binding.cropView.setAspectRatio(ratio)
        binding.setTextModel(viewState)
    }

    private fun transformBitmap(transform: Matrix.() -> Unit) {
        val currentBitmap = bitmap ?: return
        val matrix = Matrix().apply(transform)
        // createBitmap returns a new bitmap sized to fit the transform, filtered for smoothness;
        // the previous one is only dropped from this field.
        bitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.width, currentBitmap.height, matrix, true)
        binding.cropView.setBitmap(bitmap)
        // Reapplies the current ratio so the crop rectangle fits the new dimensions.
        binding.cropView.setAspectRatio(viewState.aspectRatio)
    }

    private fun applyCrop() {
        val currentBitmap = bitmap ?: return
        val croppedData = if (noCropSelected) {
            // Hands over the whole bitmap unmodified, with a rectangle covering it, for example
            // 0,0,800,600 for an 800x600 bitmap.
            CroppedData(
                currentBitmap,
                ModifyState.UNMODIFIED,
                RectF(0f, 0f, currentBitmap.width.toFloat(), currentBitmap.height.toFloat())
            )
        } else {
            binding.cropView.getCroppedData()
        }
        disposables.add(
            CropBitmapSaver(requireContext()).saveAsync(croppedData, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    binding.setVisibilityModel(
                        CroppedBitmapSaveViewState(if (resource.isLoading) SaveStatus.PROCESSING else SaveStatus.DONE)
                    )
                    val data = resource.data
                    // Only a success that carries data reaches the apply callback; a failure
                    // changes only the visibility model.
                    if (resource.isSuccess && data != null) {
                        onApplyClicked?.invoke(CropResult(data))
                    }
                }
        )
    }

    companion object {
        private const val KEY_CROP_REQUEST = "KEY_CROP_REQUEST"

        @JvmStatic
        fun newInstance(cropRequest: CropRequest = CropRequest()) = ImageCropFragment().apply {
            // Stored as Serializable and read back with getSerializable in onCreate.
            arguments = Bundle().apply { putSerializable(KEY_CROP_REQUEST, cropRequest) }
        }
    }
}

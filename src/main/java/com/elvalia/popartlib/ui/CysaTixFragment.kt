/*
 * Shows a picture with a selectable filter effect over a segmentation mask, lets the user tune a
 * count with a seek bar, hands mask editing off to the host, and saves the filtered result as a
 * JPEG. onCreate restores the request data and mask-edit state from the arguments and saved state.
 * onActivityCreated builds both view models and subscribes to segmentation results and filter
 * LiveData. onViewCreated wires the controls. segmentationMask and maskEditResultData are shared
 * by the edit request, the mask reload and state saving. The host sets the public callbacks and
 * returns mask-edit results through setMaskEditResultData.
 */
package com.elvalia.popartlib.ui

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.maskeditlib.ui.MaskEditFragmentRequestData
import com.elvalia.maskeditlib.ui.MaskEditFragmentResultData
import com.elvalia.maskeditlib.ui.view.data.BrushType
import com.elvalia.opencvlib.OpenCVLib
import com.elvalia.popartlib.R
import app.binding.cysatix.CysaTixEditorBaseBinding
import com.elvalia.popartlib.hdr.SegmentationState
import app.rx.addDisposable
import app.rx.disposeSafely
import media.path.FilePathResolver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import media.scan.MediaScanner
import app.data.result.Resource
import seekbar.NoOpSeekBarListener
import app.viewbinding.viewBinding
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class CysaTixFragment : Fragment() {

    private val binding: CysaTixEditorBaseBinding by viewBinding(R.layout.fragment_pop_art)

    /**
     * Both view models are assigned in onActivityCreated; code that dereferences them with !! must
     * run after that.
     */
    private var viewModel: CysaTixViewModel? = null
    private var filterViewModel: CysaTixFilterViewModel? = null

    /**
     * The host sets these callbacks; any left null simply drops its event. Save and segmentation
     * outcomes reach them on the main thread.
     */
    var resultCallback: ((CysaTixResult) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var errorCallback: ((Throwable?) -> Unit)? = null

    private var requestData: CysaTixRequestData? = null

    /**
     * Set only when segmentation succeeds; the edit button does nothing while this is null.
     */
    private var segmentationMask: SegmentationState.Success? = null

    var editResultCallback: ((CysaTixEditRequest) -> Unit)? = null

    /**
     * The last result from the mask editor. It seeds brush settings and undo/redo history for the
     * next edit, and its file path lets the edited mask be reloaded after recreation.
     */
    private var maskEditResultData: MaskEditFragmentResultData? = null

    /**
     * Disposables.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built when the object is constructed. onCreate replaces it with the saved value, so the view
     * model gets the same name after recreation.
     */
    private var maskFileName: String = "mask_". plus(System.currentTimeMillis())

    companion object {

        private const val KEY_BUNDLE_REQUEST_DATA = "KEY_BUNDLE_REQUEST_DATA"
        private const val KEY_MASK_BITMAP_FILE_KEY = "KEY_MASK_BITMAP_FILE_KEY"
        private const val KEY_MASK_EDIT_RESULT_DATA = "KEY_MASK_EDIT_RESULT_DATA"
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"

        // The filter id is null when no deep-link data is given; the request is stored as a
        // Parcelable argument so it survives fragment recreation.
        fun newInstance(data: DeepLinkResult.CysaTixDeepLinkData?, filePath: String, requestType: Int) =
            CysaTixFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        KEY_BUNDLE_REQUEST_DATA,
                        CysaTixRequestData(
                            data?.filterId,
                            filePath,
                            null,
                            requestType
                        )
                    )
                }
            }
    }

    /**
     * Requires filterViewModel to be assigned. Observers are bound to viewLifecycleOwner, so they
     * stop when the view is destroyed: the full filter list fills the selector, the chosen item
     * sets the view's filter, and selection events move the highlight.
     */
    private fun observeFilterViewModel() = with(filterViewModel!!) {
        filterState.observe(viewLifecycleOwner) { binding.filterSelectionView.setFilters(it) }
        itemSelected
            .observe(viewLifecycleOwner) { binding.cysaTixView.setFilter(it.item.filter) }
        selectionEvent.observe(viewLifecycleOwner) { binding.filterSelectionView.updateSelection(it) }
    }

    private fun saveImage() {
        // The loading state is applied immediately through executePendingBindings, rather than on
        // the next frame, before the slow bitmap work starts.
        binding.setFilter(CysaTixFilter(Resource.loading(null)))
        binding.executePendingBindings()

        // A single-value source: the result bitmap is flat-mapped into exactly one Resource
        // describing the saved file or the failure.
        val bitmapObservable = binding.cysaTixView.resultBitmapObservable
        val disposable = bitmapObservable
            .flatMapObservable { bitmapResource ->
                if (bitmapResource.isSuccess) {
                    val savedFile = saveBitmapToFile(bitmapResource.data!!)

                    if (savedFile == null) {
                        return@flatMapObservable Observable.just(Resource.error(null, Throwable("savedFile is null")))
                    } else {
                        return@flatMapObservable Observable.just(Resource.success(savedFile))
                    }
                } else {
                    return@flatMapObservable Observable.just(Resource.error(null, bitmapResource.error!!))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fileResource ->

                binding.setFilter(CysaTixFilter(fileResource))
                binding.executePendingBindings()

                // On success the event is logged, the file is handed to MediaScanner, and the host
                // receives the absolute path.
                if (fileResource.isSuccess && fileResource.data != null) {

                    logFilterEvent()

                    activity?.applicationContext?.let {
                        MediaScanner(it, fileResource.data!!)
                    }

                    resultCallback?.invoke(CysaTixResult(fileResource.data!!.absolutePath))
                } else if (fileResource.isError) {
                    errorCallback?.invoke(fileResource.error)
                }
            }, {
                // Exceptions thrown while writing, such as I/O failures from the file stream,
                // arrive here rather than as an error Resource; the filter state is reset before
                // reporting.
                binding.setFilter(CysaTixFilter(null))
                binding.executePendingBindings()

                errorCallback?.invoke(it)
            })
        // Cleared in onDestroyView, so a save still running when the view goes away is cancelled
        // and fires no callback.
        disposables.addDisposable(disposable)
    }

    /**
     * Saves bitmap to a file.
     *
     * @param bitmap bitmap that will be saved
     * @return returns saved file, null if failed
     */
    private fun saveBitmapToFile(bitmap: Bitmap): File? {
        var savedFile: File? = null

        // Before Android Q the JPEG is written straight to external storage. From Q on it goes
        // through MediaStore into Pictures. Both paths use quality 90 and a millisecond timestamp
        // as the file name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val context = context ?: return null

            // The path is plain string concatenation, so the directory resource must carry its own
            // leading and trailing separators.
            savedFile = File(Environment.getExternalStorageDirectory().absolutePath + context.getString(R.string.directory) + System.currentTimeMillis() + ".jpg")

            savedFile.parentFile?.mkdirs()
            // The stream is closed only on the normal path; a write exception propagates to
            // saveImage's error handler.
            val fos = FileOutputStream(savedFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
            fos.close()
        } else {
            val context = context ?: return null

            val resolver: ContentResolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                "${System.currentTimeMillis()}.jpg"
            )
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // A failed insert or stream open makes the whole save return null, which saveImage
            // reports as an error.
            val imageUri: Uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return null
            val outputStream: OutputStream = resolver.openOutputStream(imageUri) ?: return null

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            outputStream.flush()
            outputStream.close()

            // The caller needs a File for its absolute path and for MediaScanner, so the content
            // Uri is resolved back to a filesystem path.
            val path = FilePathResolver.getPath(context, imageUri) ?: return null
            savedFile = File(path)
        }

        return savedFile
    }

    private fun logFilterEvent() {
        // Falls back to "unknown" when there is no view model or no selected id.
        val filterName = filterViewModel?.getSelectedFilterId() ?: "unknown"
        CysaTixLogger.logFilterEvent(filterName, binding.cysaTixView.filterType.eventSuffix)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.getString(KEY_MASK_BITMAP_FILE_KEY)?.let {
            maskFileName = it
        }

        savedInstanceState?.getParcelable<MaskEditFragmentResultData>(KEY_MASK_EDIT_RESULT_DATA)
            ?.let {
                maskEditResultData = it
            }


        // The request comes from the arguments set in newInstance.
        requestData = arguments?.getParcelable(KEY_BUNDLE_REQUEST_DATA)
        requestData?.picturePath = savedInstanceState?.getString(KEY_PICTURE_PATH)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Runs after onViewCreated, so viewLifecycleOwner already exists for the LiveData observers
     * below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)

        // Scoped to this fragment, so the view model is reused across configuration changes and
        // initialize receives the restored mask file name.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CysaTixViewModel::class.java)

        viewModel!!.initialize(requestData, maskFileName)

        // A custom factory is needed to pass requestData into the filter view model.
        filterViewModel = ViewModelProvider(
            this,
            CysaTixFilterViewModelFactory(requireActivity().application, requestData)
        )
            .get(CysaTixFilterViewModel::class.java)
        observeFilterViewModel()

        // On Success the mask is stored and passed to the view, and any previously edited mask
        // file is reapplied on top. On Error the throwable goes to the host. Every state,
        // including these, is also pushed to the binding. Stream errors are ignored by the empty
        // handler.
        val disposable = viewModel!!
            .segmentationResult()
            .hide()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ effect ->
                if (effect is SegmentationState.Success) {
                    this.segmentationMask = effect

                    binding.cysaTixView.setSegmentationMask(effect)
                    loadMaskBitmap()?.let {
                        binding.cysaTixView.setEditedMaskBitmap(it)
                    }


                } else if (effect is SegmentationState.Error) {
                    errorCallback?.invoke(effect.throwable)
                }


                binding.setEffect(CysaTixEffect(effect))
                binding.executePendingBindings()
            }, { })
        disposables.addDisposable(disposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the idle state, so the layout shows no effect and no save status before
        // segmentation arrives.
        binding.setEffect(CysaTixEffect.Empty)
        binding.setFilter(CysaTixFilter(null))
        binding.executePendingBindings()

        binding.layoutApply.setOnClickListener {
            saveImage()
        }

        binding.imageViewBack.setOnClickListener {
            dismissCallback?.invoke()
        }

        binding.imageViewEdit.setOnClickListener {

            if (segmentationMask == null) return@setOnClickListener

            // Without earlier edit results the brush defaults to CLEAR at 0.3 opacity with empty
            // history; otherwise the previous settings and undo/redo lists carry over, so history
            // persists across edit sessions.
            editResultCallback?.invoke(
                CysaTixEditRequest(
                    requestData = MaskEditFragmentRequestData(
                        imagePath = requestData?.picturePath,
                        maskPath = segmentationMask?.maskFilePath,
                        brushType =  maskEditResultData?.brushType ?: BrushType.CLEAR,
                        brushOpacity = maskEditResultData?.brushOpacity ?: 0.3f,
                        undoDrawings =  maskEditResultData?.undoDrawings ?: emptyList(),
                        redoDrawings = maskEditResultData?.redoDrawings ?: emptyList()
                    ),
                    currentMaskBitmap = viewModel?.sourceBitmap(),
                    faceBlurBitmap = segmentationMask?.maskBitmap
                )
            )
        }

        // Tapping the already-selected filter lets the view react to a repeat tap; any other item
        // is logged and selected.
        binding.filterSelectionView.setItemClickListener { index, itemViewState ->
            if (itemViewState.isSelected) {
                binding.cysaTixView.onSelectedFilterClicked()
            } else {
                CysaTixLogger.logFilterSelected(itemViewState.filter.id)
                filterViewModel?.selectFilter(index, itemViewState)
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object: NoOpSeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
                // The count is offset by one, so progress 0 gives a count of 1 and progress 4
                // gives 5.
                binding.cysaTixView.setCount(progress + 1)
            }
        })
    }

    fun setMaskEditResultData(maskEditFragmentResultData: MaskEditFragmentResultData) {
        maskEditResultData = maskEditFragmentResultData

        // If the view is laid out with no layout pending, the mask is applied at once. Otherwise
        // it waits for the next layout pass; the listener removes itself so it fires only once.
        if (binding.cysaTixView.isLaidOut && !binding.cysaTixView.isLayoutRequested) {
            binding.cysaTixView.setEditedMaskBitmap(maskEditFragmentResultData.maskBitmap)
        } else {
            binding.cysaTixView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    binding.cysaTixView.removeOnLayoutChangeListener(this)
                    binding.cysaTixView.setEditedMaskBitmap(maskEditFragmentResultData.maskBitmap)
                }
            })
        }
    }

    fun loadMaskBitmap(): Bitmap? {

        return maskEditResultData?.maskFilePath?.let { path ->
            val opt = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, opt)
            if (opt.outWidth != 0 && opt.outHeight != 0) {
                // ALPHA_8 uses one byte per pixel, so a 1080×1920 mask takes 2,073,600 bytes
                // before OpenCVLib fills it from the file.
                Bitmap.createBitmap(opt.outWidth, opt.outHeight, Bitmap.Config.ALPHA_8).also {
                    OpenCVLib.readBitmapFromFile(path, it)
                }
            } else {
                null
            }
        }
    }

    override fun onDestroyView() {
        // Disposing here cancels pending segmentation and save work before the view is torn down.
        disposables.disposeSafely()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        outState.putString(KEY_PICTURE_PATH, requestData?.picturePath)
        outState.putString(KEY_MASK_BITMAP_FILE_KEY, maskFileName)
        outState.putParcelable(
            KEY_MASK_EDIT_RESULT_DATA,
            maskEditResultData?.copy(maskBitmap = null)
        )

        super.onSaveInstanceState(outState)
    }
}

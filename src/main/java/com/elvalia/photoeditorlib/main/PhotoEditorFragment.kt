package com.elvalia.photoeditorlib.main

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.PhotoEditorMainBinding
import com.elvalia.imagesharelib.ImageShareFragment
import com.elvalia.photoeditorlib.R

/**
 * The main editor: the photo, undo/redo, save and the bottom bar of editors. Each editor opens over it in the
 * host and hands its result back through [onEditorResult], which makes the result a new history step.
 */
class PhotoEditorFragment : Fragment() {

    /**
     * Comes from viewModels(), so it outlives configuration changes. The photo and history state
     * survive a rotation without reloading.
     */
    private val viewModel: PhotoEditorViewModel by viewModels()

    private lateinit var binding: PhotoEditorMainBinding

    /**
     * The photo shown, which each editor opens on.
     */
    val currentBitmap: Bitmap?
        get() = viewModel.bitmap.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation. A recreated fragment skips this, so the start photo is not put
        // as the first history step a second time.
        if (savedInstanceState == null) {
            arguments?.getParcelable<Uri>(KEY_IMAGE_URI)?.let { viewModel.loadImage(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_editor, container, false)
        // Ties the binding to the view's lifecycle, so bound LiveData stops updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, not the fragment, so a recreated view never gets
        // duplicate observers.
        viewModel.bitmap.observe(viewLifecycleOwner) { binding.imageViewPhoto.setImageBitmap(it) }
        viewModel.historyViewState.observe(viewLifecycleOwner) { binding.setHistoryViewState(it) }
        viewModel.imageEditState.observe(viewLifecycleOwner) { binding.setImageEditState(it) }
        viewModel.toolbarState.observe(viewLifecycleOwner) { binding.setToolbarState(it) }
        viewModel.initialViewState.observe(viewLifecycleOwner) { binding.mainBottomView.setInitialViewState(it) }
        // A null path is ignored. The share screen opens only after a save succeeds.
        viewModel.savedFilePath.observe(viewLifecycleOwner) { path ->
            if (path != null) {
                (activity as? PhotoEditorActivity)?.showFragment(ImageShareFragment.newInstance(filePath = path))
            }
        }
        // A throwable without a message falls back to the generic error text.
        viewModel.error.observe(viewLifecycleOwner) { throwable ->
            Toast.makeText(requireContext(), throwable?.message ?: getString(R.string.photo_editor_lib_error), Toast.LENGTH_SHORT).show()
        }

        // Taps on an inactive button do nothing. The activated state is the only gate here.
        binding.imageViewUndo.setOnClickListener { if (it.isActivated) viewModel.undo() }
        binding.imageViewRedo.setOnClickListener { if (it.isActivated) viewModel.redo() }
        binding.layoutSaveButton.setOnClickListener { viewModel.save() }
        // Goes through the dispatcher, so the callback below gets to close an open panel first.
        binding.imageViewBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // A back press first closes an open crop/effect panel, then leaves the editor.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While hidden under another screen, a back press is not spent on this fragment's
                // panels.
                if (!isHidden && binding.mainBottomView.isAnyControllerOpened()) {
                    binding.mainBottomView.closeOpenedController()
                } else {
                    // Disabled while re-dispatching; otherwise the dispatcher would call this
                    // callback again and loop. Re-enabled for the next press.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        // The last argument is true only on first creation.
        setupEditorRoutes(binding.mainBottomView, viewModel.bitmap, savedInstanceState == null)
    }

    /**
     * An editor's result: the editor is closed and its bitmap becomes the photo and a new history step.
     */
    fun onEditorResult(bitmap: Bitmap) {
        (activity as? PhotoEditorActivity)?.closeFragment()
        // The editor closes before the step is added, so the photo updates under the returning
        // main screen.
        viewModel.addHistoryStep(bitmap)
    }

    /**
     * The DeepLinkResult the host was started with, whose editor opens once the photo is in place.
     */
    val deepLinkResult: Parcelable?
        get() = arguments?.getParcelable(KEY_DEEP_LINK_RESULT)

    companion object {
        private const val KEY_IMAGE_URI = "KEY_IMAGE_URI"
        private const val KEY_DEEP_LINK_RESULT = "KEY_DEEP_LINK_RESULT"

        // Either argument may be null; the matching getter then returns null.
        fun newInstance(imageUri: Uri?, deepLinkResult: Parcelable?) = PhotoEditorFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_IMAGE_URI, imageUri)
                putParcelable(KEY_DEEP_LINK_RESULT, deepLinkResult)
            }
        }
    }
}

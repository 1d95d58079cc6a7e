/*
 * Each access of filePath reads the path from the arguments. onViewCreated decodes that file into
 * the preview and wires back, save and share. share() runs the given ShareAction on the path and
 * shows a toast on failure or after a save.
 */
package com.elvalia.imagesharelib

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.binding.share.ImageSharePreviewBaseBinding
import app.share.GeneralShareAction
import app.share.SaveShareAction
import app.share.core.ShareAction
import com.elvalia.imagesharelib.share.ShareStatus

/**
 * The share screen of a saved photo: its preview, "saved" and the system share sheet (ACTION_SEND with the file).
 */
class ImageShareFragment : Fragment() {

    private lateinit var binding: ImageSharePreviewBaseBinding

    /**
     * Empty when the argument is missing; every access re-reads the arguments.
     */
    private val filePath: String
        get() = requireArguments().getString(KEY_FILE_PATH).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_share, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Decodes the whole file on the main thread; if the file cannot be decoded, decodeFile
        // returns null and the preview stays empty.
        binding.previewImage.setImageBitmap(BitmapFactory.decodeFile(filePath))
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.saveContainer.setOnClickListener { share(SaveShareAction()) }
        binding.shareContainer.setOnClickListener { share(GeneralShareAction()) }
    }

    private fun share(shareAction: ShareAction) {
        val result = shareAction.share(requireActivity(), filePath, MimeType.IMAGE)
        // Failure shows the action's message, or the generic error when there is none. Success
        // shows a toast only for the save item; a successful share shows nothing.
        if (result.shareStatus != ShareStatus.SHARED) {
            Toast.makeText(requireContext(), result.message ?: getString(R.string.image_share_lib_error), Toast.LENGTH_SHORT).show()
        } else if (result.shareItem == com.elvalia.imagesharelib.share.ShareItem.SAVE) {
            Toast.makeText(requireContext(), R.string.image_share_lib_saved, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val KEY_FILE_PATH = "KEY_FILE_PATH"

        fun newInstance(filePath: String) = ImageShareFragment().apply {
            arguments = Bundle().apply { putString(KEY_FILE_PATH, filePath) }
        }
    }
}

/*
 * Bottom sheet that lets the user choose between Google Photos and the device gallery and hands
 * the choice to whichever fragment listens on the shared result key. A tap logs the choice, posts
 * the GallerySelectionApp in a bundle through the Fragment Result API, then dismisses; show
 * creates a fresh instance under a fixed tag.
 */
package com.elvalia.gallerylib.ui.nativepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import ui.picker.logSelection
import galleryres.R

internal class NativeAppPickerDialog : BottomSheetDialogFragment() {

    companion object {

        fun show(fragmentManager: FragmentManager) {
            val bottomSheet = NativeAppPickerDialog()
            bottomSheet.show(fragmentManager, "FRAGMENT_TAG_NATIVE_APP_PICKER")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate, before the dialog is built, so the theme applies to the
        // sheet.
        setStyle(STYLE_NORMAL, R.style.GalleryLibBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_native_app_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ViewGroup>(R.id.layoutGooglePhotos)!!.setOnClickListener {
            sendResultAndDismiss(GallerySelectionApp.GooglePhotosApp)
        }

        view.findViewById<ViewGroup>(R.id.layoutMyDevice)!!.setOnClickListener {
            sendResultAndDismiss(GallerySelectionApp.NativeApp)
        }
    }

    private fun sendResultAndDismiss(app: GallerySelectionApp) {
        logSelection(app)

        // A listener must register with this exact request key and read the value under the bundle
        // key below.
        setFragmentResult(
            "PICKER_FRAGMENT_RESULT_OBSERVE_KEY",
            bundleOf("PICKER_FRAGMENT_RESULT_BUNDLE_KEY" to app)
        )
        dismiss()
    }
}

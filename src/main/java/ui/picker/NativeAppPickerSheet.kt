/*
 * Bottom sheet that lets the user choose between Google Photos and the device gallery. Each choice
 * refreshes the premium state, logs the selection, posts it as a fragment result and then closes
 * the sheet. Listeners registered for the observe key on the parent fragment manager receive the
 * chosen GallerySelectionApp under the bundle key.
 */
package ui.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import app.premium.ActivityHelper
import app.ui.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.telriro.ads.i_2

class NativeAppPickerSheet : BottomSheetDialogFragment(), i_2 {

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The fixed tag identifies this sheet within the fragment manager.
            NativeAppPickerSheet().show(fragmentManager, "FRAGMENT_TAG_NATIVE_APP_PICKER")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so that the custom bottom
        // sheet theme applies to it.
        setStyle(STYLE_NORMAL, R.style.GalleryLibBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_native_app_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ViewGroup>(R.id.layoutGooglePhotos).setOnClickListener {
            onGooglePhotosClick(it)
        }

        view.findViewById<ViewGroup>(R.id.layoutMyDevice).setOnClickListener {
            onNativeAppClick(it)
        }
    }

    private fun onGooglePhotosClick(view: View) {
        ActivityHelper.refreshPremium()
        deliverResult(GallerySelectionApp.GooglePhotosApp)
    }

    private fun onNativeAppClick(view: View) {
        ActivityHelper.refreshPremium()
        deliverResult(GallerySelectionApp.NativeApp)
    }

    /**
     * Logging comes first, then the result is posted, and the sheet is dismissed last.
     */
    fun deliverResult(app: GallerySelectionApp) {
        logSelection(app)

        setFragmentResult(
            "PICKER_FRAGMENT_RESULT_OBSERVE_KEY",
            bundleOf("PICKER_FRAGMENT_RESULT_BUNDLE_KEY" to app)
        )
        dismiss()
    }
}

/*
 * Shows a title, description and action label chosen by the gallery permission state, and hides
 * itself when access is granted in full or in part. The view starts hidden and appears only when
 * setPermissionState receives one of the denied states. The action callback is registered
 * separately and runs when the action text is tapped.
 */
package com.elvalia.gallerylib.ui.view.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.elvalia.gallerylib.ui.GalleryPermissionState
import commonres.StringResources
import galleryres.LayoutResources
import app.ui.ViewIdResources

class PermissionRequiredView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val root = LayoutInflater.from(context)
        .inflate(LayoutResources.view_permission_required, this, true)

    private val titleView = root.findViewById<TextView>(ViewIdResources.textViewTitle)!!
    private val actionView = root.findViewById<TextView>(ViewIdResources.textViewAction)!!
    private val descriptionView = root.findViewById<TextView>(ViewIdResources.textViewDescription)!!

    init {
        // Hidden from construction, so nothing shows before the first permission state arrives.
        visibility = View.GONE
    }

    fun hide() {
        visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
    }

    fun setOnActionClicked(onClicked: () -> Unit) {
        // Setting a new listener replaces the earlier one on the action view, so only the latest
        // callback runs.
        actionView.setOnClickListener {
            onClicked()
        }
    }

    fun setPermissionState(permissionState: GalleryPermissionState) {
        when (permissionState) {
            // Partial access counts as enough to hide the prompt.
            GalleryPermissionState.GRANTED, GalleryPermissionState.PARTIAL_GRANTED -> {
                hide()
            }
            GalleryPermissionState.DENIED -> {
                titleView.text = resources.getString(StringResources.gallerylib_access_to_photos)
                descriptionView.text = resources.getString(StringResources.gallerylib_storage_permission_required_allow)
                actionView.text = resources.getString(StringResources.gallerylib_allow_access)
                show()
            }
            // Uses the same title as DENIED. Only the description and action strings differ, and
            // the view is shown the same way.
            GalleryPermissionState.PERMANENTLY_DENIED -> {
                titleView.text = resources.getString(StringResources.gallerylib_access_to_photos)
                descriptionView.text = resources.getString(StringResources.gallerylib_storage_permission_required_go_to_app_settings)
                actionView.text = resources.getString(StringResources.gallerylib_go_to_settings)
                show()
            }
            else -> {}
        }
    }
}

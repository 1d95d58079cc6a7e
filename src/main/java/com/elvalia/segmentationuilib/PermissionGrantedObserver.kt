/*
 * Reacts to gallery permission updates by opening the system image picker once access is granted
 * and telling the view model it was opened; a false value does nothing.
 */
package com.elvalia.segmentationuilib

import android.content.Intent
import android.provider.MediaStore
import androidx.lifecycle.Observer
import app.core.segmentation.permission.gallery.GalleryPermissionViewModel

internal class PermissionGrantedObserver(
    private val picker: GalleryPermissionViewModel,
    private val fragment: SegmentationFragment
) : Observer<Boolean> {

    override fun onChanged(granted: Boolean) {
        if (granted == true) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // 1967 is the request code of the gallery pick
            fragment.startActivityForResult(intent, 1967)
            // Runs right after the picker is launched.
            picker.onGalleryOpened()
        }
    }
}

package com.elvalia.gallerylib.ui.common.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents media selection data returned from the gallery.
 *
 * This class is used to return a list of selected media items.
 * Each item contains the uri and orientation of the media.
 *
 * @property uri The URI of the selected image or video.
 * @property orientation The orientation of the image or video, if known.
 */
@Parcelize
data class MediaUriData(
    val uri: Uri,
    val orientation: Int?,
) : Parcelable

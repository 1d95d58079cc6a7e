/*
 * Bundles the gallery media type, an optional face detection config and a list of excluded
 * folders. Equality and hashing cover all three fields, so two configs with the same values count
 * as equal.
 */
package com.elvalia.gallerylib.data.controller

import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.data.common.model.GalleryMediaType

class GalleryControllerConfig(
    val galleryMediaType: GalleryMediaType,
    val faceDetectionConfig: FaceDetectionConfig?,
    val excludedFolders: List<String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryControllerConfig) return false
        if (galleryMediaType != other.galleryMediaType) return false
        if (faceDetectionConfig != other.faceDetectionConfig) return false
        // List equality compares elements in order, so the same folders listed in a different
        // order make the configs unequal.
        if (excludedFolders != other.excludedFolders) return false
        return true
    }

    override fun hashCode(): Int {
        var result = galleryMediaType.hashCode()
        // A null face config adds 0 to the hash. Each field is combined with a factor of 31, which
        // keeps the hash consistent with equals.
        result = 31 * result + (faceDetectionConfig?.hashCode() ?: 0)
        result = 31 * result + excludedFolders.hashCode()
        return result
    }

    override fun toString(): String {
        return "GalleryControllerConfig(galleryMediaType=$galleryMediaType, faceDetectionConfig=$faceDetectionConfig, excludedFolders=$excludedFolders)"
    }
}

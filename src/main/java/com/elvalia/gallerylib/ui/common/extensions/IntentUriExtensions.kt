package com.elvalia.gallerylib.ui.common.extensions

import android.content.Intent
import android.net.Uri

/**
 * Extracts all URIs from this Intent.
 *
 * Supports:
 * - MultiSelect operations using ClipData
 * - Single image selection using Intent.data
 *
 * Duplicate URIs are included only once, in the order they were found.
 *
 * @return A list of unique URIs, or empty if no URIs found.
 */
fun Intent.getUrisFromIntent(): List<Uri> {
    // LinkedHashSet drops duplicates while keeping first-seen order, so Intent.data comes before
    // clip items.
    val uris = LinkedHashSet<Uri>()
    data?.let { uris.add(it) }
    val clip = clipData
    // No data and no clip means nothing was selected.
    if (clip == null && uris.isEmpty()) {
        return emptyList()
    }
    clip?.let {
        // Clip items without a uri are skipped, so the result can be shorter than itemCount.
        repeat(it.itemCount) { i ->
            it.getItemAt(i).uri?.let { uri -> uris.add(uri) }
        }
    }
    return ArrayList(uris)
}

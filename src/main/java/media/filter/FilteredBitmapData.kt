/*
 * Pairs a filter id with the Uri of its filtered bitmap.
 */
package media.filter

import android.net.Uri

data class FilteredBitmapData(
    val filterId: String,
    val filteredBitmapUri: Uri,
)

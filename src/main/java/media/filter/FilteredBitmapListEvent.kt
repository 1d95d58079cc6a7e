/*
 * Carries the list of filtered bitmaps and, optionally, the single entry that changed.
 */
package media.filter

data class FilteredBitmapListEvent(
    val filteredBitmapList: List<FilteredBitmapData>,
    val updatedFilteredBitmap: FilteredBitmapData?,
)

/*
 * Holds the font list resource; marketItems returns its data, or an empty list when the data is
 * null.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import resource.DataResource

data class FontsMarketFragmentViewState(
    val fontMarketListResource: DataResource<List<FontsMarketItemViewState>>
) {
  val marketItems: List<FontsMarketItemViewState> get() = fontMarketListResource.data ?: ArrayList()
}

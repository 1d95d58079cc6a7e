package com.elvalia.duotonelib.zalvevex

import com.elvalia.duotonelib.model.Origin
import com.elvalia.japperlib.data.Status
import mapper.CombineMapper

/**
 * Merges the bundled and the remote duotone catalogues; a remote item whose id an asset item
 * already has is left out, remote items get the urlPrefix before their url and icon.
 */
class ItemCombineMapper : CombineMapper<ItemResponse, ItemResponseWrapper> {

    override fun combine(asset: ItemResponse?, remote: ItemResponse?, status: Status): ItemResponseWrapper {
        // The parsed items are changed in place; onEach hands back the same list.
        val assetItems = asset?.items.orEmpty().onEach { it.origin = Origin.ASSET }
        // Only asset ids count, so two remote items with the same id are both kept.
        val assetIds = assetItems.map { it.id }.toSet()
        val remoteItems = remote?.items.orEmpty().filter { it.id !in assetIds }.onEach {
            it.origin = Origin.REMOTE
            // A missing urlPrefix adds nothing in front of the url.
            it.url = remote?.urlPrefix.orEmpty() + it.url
            it.iconUrl = remote?.urlPrefix.orEmpty() + it.iconUrl
        }
        return ItemResponseWrapper(assetItems + remoteItems)
    }
}

package com.elvalia.imageposterlib.zalvevex

import com.elvalia.imageposterlib.model.Origin
import com.elvalia.japperlib.data.Status
import mapper.CombineMapper

/**
 * Merges the bundled and the remote poster catalogues; remote templates whose id an asset one
 * has are left out, remote file names get the urlPrefix.
 */
class PosterCombineMapper : CombineMapper<PosterResponse, PosterDataWrapper> {

    override fun combine(asset: PosterResponse?, remote: PosterResponse?, status: Status): PosterDataWrapper {
        // The parsed items are changed in place; the item and its data both carry the origin.
        val assetItems = asset?.items.orEmpty().onEach {
            it.origin = Origin.ASSET
            it.data.origin = Origin.ASSET
        }
        // On a shared id the asset template wins and the remote one is dropped.
        val assetIds = assetItems.map { it.id }.toSet()
        // Without a prefix the remote names stay as they are; with prefix "p/" a background
        // "bg.png" becomes "p/bg.png".
        val prefix = remote?.urlPrefix.orEmpty()
        val remoteItems = remote?.items.orEmpty().filter { it.id !in assetIds }.onEach { item ->
            item.origin = Origin.REMOTE
            item.data.origin = Origin.REMOTE
            item.iconUrl = prefix + item.iconUrl
            item.data.backgroundData.url = prefix + item.data.backgroundData.url
            item.data.foregroundLayers.forEach { it.url = prefix + it.url }
            // Absent tone curve or lookup table paths stay null instead of becoming the prefix
            // alone.
            item.data.lutFilePath = item.data.lutFilePath?.let { prefix + it }
            item.data.acvFilePath = item.data.acvFilePath?.let { prefix + it }
        }
        return PosterDataWrapper(assetItems + remoteItems)
    }
}

/*
 * Merges the parsed asset and remote portrait catalogues into one list, asset items first, and
 * tags each item's origin.
 */
package com.elvalia.portraitlib.view.portrait.zalvevex

import com.elvalia.japperlib.data.Status
import com.elvalia.portraitlib.view.main.model.Origin
import com.elvalia.portraitlib.view.portrait.model.PortraitDataModel
import com.elvalia.portraitlib.view.portrait.model.PortraitDataWrapper
import mapper.CombineMapper

/**
 * Asset portraits first, then the remote ones with the catalogue's url prefix on their paths.
 */
class PortraitCombineMapper : CombineMapper<PortraitResponse, PortraitDataWrapper> {

    override fun combine(
        param1: PortraitResponse?,
        param2: PortraitResponse?,
        status: Status
    ): PortraitDataWrapper {
        val models = ArrayList<PortraitDataModel>()
        // A null asset or remote response, or one with no portraits list, simply adds no items.
        param1?.portraits?.forEach {
            // The origin is set on the item itself as well as on the model, and the response's own
            // items are changed in place.
            it.origin = Origin.ASSET
            models.add(PortraitDataModel(it, Origin.ASSET))
        }
        param2?.portraits?.forEach {
            it.origin = Origin.REMOTE
            // Remote paths become prefix plus path. For example, prefix "p/" and icon "a.png" give
            // "p/a.png", and portraitUrl is built the same way.
            it.iconPath = param2.urlPrefix.plus(it.iconPath)
            it.portraitUrl = param2.urlPrefix.plus(it.portraitUrl)
            models.add(PortraitDataModel(it, Origin.REMOTE))
        }
        return PortraitDataWrapper(models)
    }
}

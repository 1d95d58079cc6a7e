/*
 * Merges the bundled and remote drip lists into one DripDataWrapper. Asset items come first, then
 * remote ones, and each item is stamped with its origin. Remote paths are made absolute by
 * prefixing the remote urlPrefix. The merged list is then walked to mark item types before each
 * item is wrapped in a DripDataModel. Items are changed in place, so the input responses see the
 * same changes.
 */
package com.elvalia.imagedriplib.view.drip.zalvevex

import com.elvalia.imagedriplib.view.drip.model.DripDataModel
import com.elvalia.imagedriplib.view.drip.model.DripDataWrapper
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.japperlib.data.Status
import mapper.CombineMapper

class DripCombineMapper : CombineMapper<DripResponse, DripDataWrapper> {

    private fun combineDripResponses(
        assetDripResponse: DripResponse?,
        remoteDripResponse: DripResponse?
    ): DripResponse {
        val dripItems = ArrayList<DripItem>()

        assetDripResponse?.drips?.let {
            for (assetItem in it) {
                assetItem.origin = Origin.ASSET
                dripItems.add(assetItem)
            }
        }

        remoteDripResponse?.drips?.let {
            for (remoteItem in it) {
                remoteItem.origin = Origin.REMOTE
                // Prefix and path are joined as they stand, so prefix "p/" and icon "a.png" give
                // "p/a.png".
                remoteItem.iconPath = remoteDripResponse.urlPrefix.plus(remoteItem.iconPath)
                remoteItem.dripUrl = remoteDripResponse.urlPrefix.plus(remoteItem.dripUrl)
                remoteItem.shadowUrl = remoteDripResponse.urlPrefix.plus(remoteItem.shadowUrl)
                dripItems.add(remoteItem)
            }
        }

        // The prefix is left empty because remote paths already carry it.
        return DripResponse(urlPrefix = "", drips = dripItems)
    }


    private fun getDripDataWrapper(
        combinedDripResponse: DripResponse
    ): DripDataWrapper {
        val dripItemList = ArrayList<DripDataModel>()
        val itemSize = combinedDripResponse.drips?.size ?: 0

        combinedDripResponse.drips?.let {
            for ((pos, drip) in it.withIndex()) {
                when (pos) {
                    0 -> {
                        drip.itemType = DripItemType.START
                    }
                    // The pos 0 branch is checked first, so a lone item stays START. Three items
                    // become START, CENTER and END.
                    itemSize - 1 -> {
                        drip.itemType = DripItemType.END
                    }
                    else -> {
                        drip.itemType = DripItemType.CENTER
                    }
                }
                dripItemList.add(DripDataModel(drip, drip.origin))
            }
        }

        return DripDataWrapper(dripDataModelList = dripItemList)
    }

    override fun combine(
        param1: DripResponse?,
        param2: DripResponse?,
        status: Status
    ): DripDataWrapper {
        return getDripDataWrapper(
            combineDripResponses(param1, param2)
        )
    }

}

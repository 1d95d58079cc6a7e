package com.elvalia.doubleexposurelib.zalvevex

import com.elvalia.doubleexposurelib.model.MaskDataModel
import com.elvalia.doubleexposurelib.model.MaskDataWrapper
import com.elvalia.doubleexposurelib.model.Origin
import com.elvalia.japperlib.data.Status
import mapper.CombineMapper

/**
 * Merges the bundled and the remote mask catalogues: asset masks keep their asset paths, remote
 * masks get the remote urlPrefix before their url and icon; a remote mask whose id an asset mask
 * already has is left out.
 */
class MaskCombineMapper : CombineMapper<MaskResponse, MaskDataWrapper> {

    /**
     * The parsed masks are changed in place: their origin, pro flag and urls are set here, so
     * passing the same response to combine twice would put the urlPrefix in front twice.
     */
    override fun combine(asset: MaskResponse?, remote: MaskResponse?, status: Status): MaskDataWrapper {
        val list = mutableListOf<MaskDataModel>()
        asset?.categories?.forEach { category ->
            category.masks?.forEach { mask ->
                mask.origin = Origin.ASSET
                // A pro category can only raise isPro to true; a mask's own pro flag is never
                // cleared by a free category.
                if (category.pro == true) mask.isPro = true
                list.add(MaskDataModel(mask, Origin.ASSET))
            }
        }
        // The ids come from the asset masks alone, so two remote masks with the same id are both
        // kept; only a clash with an asset id drops a remote mask.
        val assetIds = list.map { it.maskItem.maskId }.toSet()
        remote?.categories?.forEach { category ->
            category.masks?.forEach { mask ->
                if (mask.maskId !in assetIds) {
                    mask.origin = Origin.REMOTE
                    if (category.pro == true) mask.isPro = true
                    mask.downloadUrl = remote.urlPrefix + mask.downloadUrl
                    mask.iconUrl = remote.urlPrefix + mask.iconUrl
                    list.add(MaskDataModel(mask, Origin.REMOTE))
                }
            }
        }
        return MaskDataWrapper(list)
    }
}

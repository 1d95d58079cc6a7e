package com.elvalia.imagefxlib.zalvevex

import com.elvalia.imagefxlib.model.FXDataModel
import com.elvalia.imagefxlib.model.FXDataWrapper
import com.elvalia.imagefxlib.model.Origin
import com.elvalia.japperlib.data.Status
import mapper.CombineMapper

/**
 * Merges the bundled and the remote FX catalogues: asset FX keep their asset paths, remote FX get
 * the remote urlPrefix before their url and icon; a remote FX whose id an asset FX already has is
 * left out.
 */
class FXCombineMapper : CombineMapper<FXResponse, FXDataWrapper> {

    override fun combine(asset: FXResponse?, remote: FXResponse?, status: Status): FXDataWrapper {
        val list = mutableListOf<FXDataModel>()
        asset?.fxList?.forEach { list.add(FXDataModel(it, Origin.ASSET)) }
        // Asset entries win. Only remote ids not among them are added, all after the asset ones.
        val assetIds = list.map { it.fx.fxId }.toSet()
        remote?.fxList?.filter { it.fxId !in assetIds }?.forEach { fx ->
            val prefix = remote.urlPrefix.orEmpty()
            // Only remote entries get the prefix, and on a copy; a missing urlPrefix adds nothing.
            list.add(FXDataModel(fx.copy(fxPath = prefix + fx.fxPath, iconPath = prefix + fx.iconPath), Origin.REMOTE))
        }
        return FXDataWrapper(list)
    }
}

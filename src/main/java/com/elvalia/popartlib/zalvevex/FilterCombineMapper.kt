/*
 * Merges the bundled filter response (param1) with the remote one (param2) into the filter models
 * the pop art screen lists. Each item's origin is set while merging, and items without an id are
 * dropped at the end.
 */
package com.elvalia.popartlib.zalvevex

import com.elvalia.japperlib.data.Status
import com.elvalia.popartlib.model.FilterDataModel
import com.elvalia.popartlib.model.Origin
import mapper.CombineMapper

/**
 * Bundled filters first, then the remote ones whose id the bundle does not have (their icon under
 * the remote urlPrefix).
 */
internal class FilterCombineMapper : CombineMapper<FilterResponse, FilterDataWrapper> {
    override fun combine(param1: FilterResponse?, param2: FilterResponse?, status: Status): FilterDataWrapper {
        val items = ArrayList<FilterItem>()
        param1?.filters?.forEach { it.origin = Origin.ASSET; items.add(it) }
        param2?.filters?.forEach { remote ->
            if (items.none { it.id == remote.id }) {
                remote.origin = Origin.REMOTE
                remote.iconUrl = (param2.urlPrefix ?: "") + remote.iconUrl
                items.add(remote)
            }
        }
        // A missing name falls back to the id, and missing colour lists become empty lists, which
        // CysaTixView replaces with white and black.
        return FilterDataWrapper(items.filter { it.id != null }.map {
            FilterDataModel(
                id = it.id!!,
                name = it.name ?: it.id,
                iconUrl = it.iconUrl ?: "",
                backgroundColors = it.backgroundColors ?: emptyList(),
                foregroundColors = it.foregroundColors ?: emptyList(),
                origin = it.origin
            )
        })
    }
}

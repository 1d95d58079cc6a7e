/*
 * Merges an asset FilterResponse with a remote one into a new response, running the same merge
 * separately for the filter, glitch, overlay and adjust lists. Asset models are indexed by
 * filterId in an insertion-ordered map. Each remote model either updates the matching asset
 * model's display fields or, with no match, is marked REMOTE and gets urlPrefix prepended to its
 * paths by applyUrlPrefix. Unmatched asset models are appended last. Models are stamped with an
 * origin and the container of their list and changed in place, so the result shares model objects
 * with both inputs.
 */
package app.filter

import mapper.CombineMapper
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterResponse
import com.elvalia.filterdatalib.zalvevex.model.FilterTypeContainer
import com.elvalia.filterdatalib.zalvevex.model.LookUpFilterModel
import com.elvalia.filterdatalib.zalvevex.model.MultiplyFilterModel
import com.elvalia.filterdatalib.zalvevex.model.Origin
import com.elvalia.filterdatalib.zalvevex.model.ScreenFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ThreeInputFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ToneCurveFilterModel
import com.elvalia.japperlib.data.Status

class FilterResponseCombiner : CombineMapper<FilterResponse, FilterResponse> {

    /**
     * Rewrites a remote-only model's URLs in place by prepending the response's urlPrefix. The
     * preview URL is prefixed only when it is non-null and non-empty, while the subtype's resource
     * path is prefixed as found; ThreeInputFilterModel gets both its front and back input paths
     * prefixed. A second call on the same model would prepend the prefix again, and combine makes
     * one call per remote-only model.
     */
    private fun applyUrlPrefix(
        remoteFilterResponse: FilterResponse,
        filterModel: BaseFilterModel
    ) {

        if (!filterModel.filterPreviewUrl.isNullOrEmpty()) {
            filterModel.filterPreviewUrl =
                remoteFilterResponse.urlPrefix + filterModel.filterPreviewUrl
        }

        // The when has no else branch: any other BaseFilterModel subtype keeps its paths, and only
        // its preview URL may have changed.
        when (filterModel) {

            is LookUpFilterModel -> {
                filterModel.filterLutPath =
                    remoteFilterResponse.urlPrefix + filterModel.filterLutPath
            }

            is ToneCurveFilterModel -> {
                filterModel.filterCurvePath =
                    remoteFilterResponse.urlPrefix + filterModel.filterCurvePath
            }

            is MultiplyFilterModel -> {
                filterModel.filterMultiplyPath =
                    remoteFilterResponse.urlPrefix + filterModel.filterMultiplyPath
            }

            is ScreenFilterModel -> {
                filterModel.filterScreenPath =
                    remoteFilterResponse.urlPrefix + filterModel.filterScreenPath
            }

            is ThreeInputFilterModel -> {
                filterModel.frontInputPath =
                    remoteFilterResponse.urlPrefix + filterModel.frontInputPath
                filterModel.backInputPath =
                    remoteFilterResponse.urlPrefix + filterModel.backInputPath
            }
        }
    }

    /**
     * Builds new lists but reuses the model objects. Either input may be null, and its lists are
     * then skipped, so with both null every list is empty. Each category comes out with remote
     * order first, then leftover asset models in asset order. For example, asset [A, B, C] and
     * remote [B, D] give [B (the asset object with remote fields), D (REMOTE), A, C].
     */
    override fun combine(
        assetValue: FilterResponse?,
        remoteValue: FilterResponse?,
        status: Status
    ): FilterResponse {

        /**
         * METHOD:
         *
         * 1. Map asset data with filter id as its key
         * 2. For each remote model: if an asset model with the same id exists,
         *    update the asset model with the remote data and add it to the new list,
         *    otherwise mark the remote model as remote and add it to the new list
         * 3. Add the remaining asset models to the new list
         */

        // 0. Filter Asset Section =================================

        val newFilterList: ArrayList<BaseFilterModel> = ArrayList()
        // Keys are Any?, so a null filterId is a usable key. The map is linked so that leftover
        // models keep their asset order. When two asset models share an id, only the last one is
        // kept.
        val filterMap =
            linkedMapOf<Any?, BaseFilterModel>()

        assetValue?.filterList?.forEach { baseFilterModel ->
            filterMap[baseFilterModel.filterId] = baseFilterModel
        }

        // Inside this lambda remoteValue is known to be non-null, which lets the matched branch
        // read remoteValue.urlPrefix directly.
        remoteValue?.filterList?.forEach { baseFilterModel ->
            if (filterMap.containsKey(baseFilterModel.filterId)) {

                // The !! relies on the containsKey check just above; the map only holds non-null
                // models.
                val filterModel = filterMap[baseFilterModel.filterId]!!

                // The asset object is updated in place and stays ASSET. Only display fields come
                // from the remote model; resource paths such as filterLutPath or filterCurvePath
                // are not copied, so the asset's own paths remain.
                with(filterModel) {
                    origin = Origin.ASSET
                    filterTypeContainer = FilterTypeContainer.FILTER
                    filterForegroundHex = baseFilterModel.filterForegroundHex
                    filterBackgroundHex = baseFilterModel.filterBackgroundHex
                    filterName = baseFilterModel.filterName
                    filterMetaData = baseFilterModel.filterMetaData
                    availableType = baseFilterModel.availableType

                    // An empty or null remote preview keeps the asset's existing preview.
                    // Otherwise the remote preview, with the remote prefix, replaces it directly
                    // and does not pass through applyUrlPrefix.
                    if (!baseFilterModel.filterPreviewUrl.isNullOrEmpty()) {
                        filterModel.filterPreviewUrl =
                            remoteValue.urlPrefix + baseFilterModel.filterPreviewUrl
                    }

                }

                // This is the same object as filterModel. Removing it next keeps the leftover pass
                // from adding it twice, and sends any later remote model with the same id to the
                // REMOTE branch.
                newFilterList.add(filterMap[baseFilterModel.filterId]!!)
                filterMap.remove(baseFilterModel.filterId)
            } else {
                // With no asset counterpart, the remote model object itself is reused and marked
                // REMOTE.
                baseFilterModel.origin = Origin.REMOTE
                baseFilterModel.filterTypeContainer = FilterTypeContainer.FILTER
                // apply url prefix
                applyUrlPrefix(remoteValue, baseFilterModel)

                newFilterList.add(baseFilterModel)
            }
        }

        // Anything still in the map had no remote match. These models are appended after all
        // remote-ordered entries, in asset order, and are only stamped, not otherwise changed.
        filterMap.forEach { baseFilterModel ->
            with(baseFilterModel.value) {
                origin = Origin.ASSET
                filterTypeContainer = FilterTypeContainer.FILTER
                newFilterList.add(baseFilterModel.value)
            }
        }

        // 1. Glitch Section ===================================

        val newGlitchList: ArrayList<BaseFilterModel> = ArrayList()
        // Glitch lists go through the same merge as the filter lists, stamped with GLITCH; the
        // notes on the filter section hold here too.
        val glitchMap =
            linkedMapOf<Any?, BaseFilterModel>()

        assetValue?.glitchList?.forEach { baseFilterModel ->
            glitchMap[baseFilterModel.filterId] = baseFilterModel
        }

        remoteValue?.glitchList?.forEach { baseFilterModel ->
            if (glitchMap.containsKey(baseFilterModel.filterId)) {

                // The !! relies on the containsKey check on the line above.
                val filterModel = glitchMap[baseFilterModel.filterId]!!

                with(filterModel) {
                    origin = Origin.ASSET
                    filterTypeContainer = FilterTypeContainer.GLITCH
                    filterForegroundHex = baseFilterModel.filterForegroundHex
                    filterBackgroundHex = baseFilterModel.filterBackgroundHex
                    filterName = baseFilterModel.filterName
                    filterMetaData = baseFilterModel.filterMetaData
                    availableType = baseFilterModel.availableType

                    if (!baseFilterModel.filterPreviewUrl.isNullOrEmpty()) {
                        filterModel.filterPreviewUrl =
                            remoteValue.urlPrefix + baseFilterModel.filterPreviewUrl
                    }

                }

                // Removal keeps this model out of the leftover pass and sends repeated remote ids
                // to the REMOTE branch.
                newGlitchList.add(glitchMap[baseFilterModel.filterId]!!)
                glitchMap.remove(baseFilterModel.filterId)
            } else {
                baseFilterModel.origin = Origin.REMOTE
                baseFilterModel.filterTypeContainer = FilterTypeContainer.GLITCH
                // apply url prefix
                applyUrlPrefix(remoteValue, baseFilterModel)

                newGlitchList.add(baseFilterModel)
            }
        }

        // Unmatched asset glitches follow the remote-ordered ones, in asset order.
        glitchMap.forEach { baseFilterModel ->
            with(baseFilterModel.value) {
                origin = Origin.ASSET
                filterTypeContainer = FilterTypeContainer.GLITCH
                newGlitchList.add(baseFilterModel.value)
            }
        }

        // 2. Overlay Section ===================================

        val newOverlayList: ArrayList<BaseFilterModel> = ArrayList()
        // Overlay lists use the same merge, stamped with OVERLAY.
        val overlayMap =
            linkedMapOf<Any?, BaseFilterModel>()

        assetValue?.overlayList?.forEach { baseFilterModel ->
            overlayMap[baseFilterModel.filterId] = baseFilterModel
        }

        remoteValue?.overlayList?.forEach { baseFilterModel ->
            if (overlayMap.containsKey(baseFilterModel.filterId)) {

                val filterModel = overlayMap[baseFilterModel.filterId]!!

                with(filterModel) {
                    origin = Origin.ASSET
                    filterTypeContainer = FilterTypeContainer.OVERLAY
                    filterForegroundHex = baseFilterModel.filterForegroundHex
                    filterBackgroundHex = baseFilterModel.filterBackgroundHex
                    filterName = baseFilterModel.filterName
                    filterMetaData = baseFilterModel.filterMetaData
                    availableType = baseFilterModel.availableType

                    if (!baseFilterModel.filterPreviewUrl.isNullOrEmpty()) {
                        filterModel.filterPreviewUrl =
                            remoteValue.urlPrefix + baseFilterModel.filterPreviewUrl
                    }

                }

                // Removal keeps this model out of the leftover pass and sends repeated remote ids
                // to the REMOTE branch.
                newOverlayList.add(overlayMap[baseFilterModel.filterId]!!)
                overlayMap.remove(baseFilterModel.filterId)
            } else {
                baseFilterModel.origin = Origin.REMOTE
                baseFilterModel.filterTypeContainer = FilterTypeContainer.OVERLAY
                // apply url prefix
                applyUrlPrefix(remoteValue, baseFilterModel)

                newOverlayList.add(baseFilterModel)
            }
        }

        overlayMap.forEach { baseFilterModel ->
            with(baseFilterModel.value) {
                origin = Origin.ASSET
                filterTypeContainer = FilterTypeContainer.OVERLAY
                newOverlayList.add(baseFilterModel.value)
            }
        }

        // 3. Adjust Section ===================================

        val newAdjustList: ArrayList<BaseFilterModel> = ArrayList()
        // Adjust lists use the same merge, stamped with ADJUST.
        val adjustMap =
            linkedMapOf<Any?, BaseFilterModel>()

        assetValue?.adjustList?.forEach { baseFilterModel ->
            adjustMap[baseFilterModel.filterId] = baseFilterModel
        }

        remoteValue?.adjustList?.forEach { baseFilterModel ->
            if (adjustMap.containsKey(baseFilterModel.filterId)) {

                val filterModel = adjustMap[baseFilterModel.filterId]!!

                with(filterModel) {
                    origin = Origin.ASSET
                    filterTypeContainer = FilterTypeContainer.ADJUST
                    filterForegroundHex = baseFilterModel.filterForegroundHex
                    filterBackgroundHex = baseFilterModel.filterBackgroundHex
                    filterName = baseFilterModel.filterName
                    filterMetaData = baseFilterModel.filterMetaData
                    availableType = baseFilterModel.availableType

                    if (!baseFilterModel.filterPreviewUrl.isNullOrEmpty()) {
                        filterModel.filterPreviewUrl =
                            remoteValue.urlPrefix + baseFilterModel.filterPreviewUrl
                    }

                }

                // Removal keeps this model out of the leftover pass and sends repeated remote ids
                // to the REMOTE branch.
                newAdjustList.add(adjustMap[baseFilterModel.filterId]!!)
                adjustMap.remove(baseFilterModel.filterId)
            } else {
                baseFilterModel.origin = Origin.REMOTE
                baseFilterModel.filterTypeContainer = FilterTypeContainer.ADJUST
                // apply url prefix
                applyUrlPrefix(remoteValue, baseFilterModel)

                newAdjustList.add(baseFilterModel)
            }
        }

        // After this pass the four lists go into a new FilterResponse whose urlPrefix is taken
        // from remoteValue, or is empty when remoteValue is null.
        adjustMap.forEach { baseFilterModel ->
            with(baseFilterModel.value) {
                origin = Origin.ASSET
                filterTypeContainer = FilterTypeContainer.ADJUST
                newAdjustList.add(baseFilterModel.value)
            }
        }

        // 4. Create model

        return FilterResponse(
            urlPrefix = remoteValue?.urlPrefix ?: "",
            filterList = newFilterList,
            glitchList = newGlitchList,
            overlayList = newOverlayList,
            adjustList = newAdjustList
        )
    }
}

/*
 * Merges a bundled asset background response with a remote one into one category list, then orders
 * it by the remote file. combine first records, from the untouched remote response, each category
 * id with its background ids in order. combineBackgroundResponses then stamps the items, merges
 * categories by id and reassigns backgrounds on the shared category objects. Finally categories,
 * and then the backgrounds inside each, are sorted by that recorded remote order. The inputs are
 * mutated in place, so the lookup must be built before the merge.
 */
package com.elvalia.segmentationuilib.views.background.zalvevex

import com.elvalia.japperlib.data.Status
import com.elvalia.segmentationuilib.views.main.model.Origin
import mapper.CombineMapper
import java.util.LinkedHashMap

class BackgroundCombineMapper :
    CombineMapper<BackgroundResponse, BackgroundResponse> {

    private fun combineBackgroundResponses(
        backgroundAsset: BackgroundResponse?,
        backgroundRemote: BackgroundResponse?
    ): BackgroundResponse {

        // Each asset item gets its category's id and hideAdj flag and is tagged Origin.ASSET.
        backgroundAsset?.categories?.forEach { category ->
            category?.backgrounds?.forEach { background ->
                background.categoryId = category.id
                background.origin = Origin.ASSET
                background.hideAdjustmentView = category.hideAdjustmentView
            }
        }

        backgroundRemote?.categories?.forEach { category ->
            category?.backgrounds?.forEach { background ->
                background.categoryId = category.id
                background.origin = Origin.REMOTE
                background.hideAdjustmentView = category.hideAdjustmentView
                // Only remote items get urlPrefix put in front of their icon path and background
                // URL; asset paths stay as written.
                background.iconPath = backgroundRemote.urlPrefix + background.iconPath
                background.backgroundUrl = backgroundRemote.urlPrefix + background.backgroundUrl
            }
        }

        // Create a map of <CATEGORY.ID, BG>
        val backgroundCategoryMap = LinkedHashMap<Int, List<BackgroundItem>>()

        // Attach Category ID and Backgound Item to Map
        backgroundAsset?.categories?.forEach {
            // Asset categories are inserted first, so they hold the earliest slots of this
            // LinkedHashMap; a null background list becomes empty.
            backgroundCategoryMap[it.id] = it.backgrounds ?: mutableListOf()
        }

        // Attach Category ID and Backgound Item to Map
        backgroundRemote?.categories?.forEach {
            // A remote category whose id already exists keeps the asset entry's slot, because
            // replacing a value does not move its key in a LinkedHashMap.
            if (backgroundCategoryMap[it.id] != null) {
                val assetBackgrounBuffer =
                    backgroundCategoryMap[it.id] ?: mutableListOf()
                val calculatedAssetBackgroundList = mutableListOf<BackgroundItem>()
                val calculatedRemoteBackgroundList = mutableListOf<BackgroundItem>()
                // An empty asset list is simply replaced by the remote list.
                if (assetBackgrounBuffer.isEmpty()) {
                    backgroundCategoryMap[it.id] =
                        it.backgrounds ?: mutableListOf()
                } else {
                    // Remote items whose backgroundId is absent from the asset list are gathered
                    // and appended after the asset items: asset [a, b] and remote [b, c] give [a,
                    // b, c], with b being the asset item.
                    it.backgrounds?.forEach { bgRemote ->
                        var mustBeAdd = true
                        assetBackgrounBuffer.forEach { bgAsset ->
                            // If there is same background id at asset then dont add
                            if (bgRemote.backgroundId == bgAsset.backgroundId) {
                                mustBeAdd = false
                            }
                        }

                        // If there is no same background id at asset then add it to list
                        if (mustBeAdd) {
                            calculatedAssetBackgroundList.add(bgRemote)
                        }
                    }
                    backgroundCategoryMap[it.id] =
                        it.backgrounds ?: mutableListOf()

                    calculatedRemoteBackgroundList.addAll(assetBackgrounBuffer)
                    calculatedRemoteBackgroundList.addAll(calculatedAssetBackgroundList)
                    backgroundCategoryMap[it.id] = calculatedRemoteBackgroundList
                }
            } else {
                backgroundCategoryMap[it.id] = it.backgrounds ?: mutableListOf()
            }
        }

        // Create category list
        val categoryList = mutableListOf<BackgroundCategory>()
        // When an id exists in both responses, the remote category is found last and wins, so its
        // name, pro, hideAdj and translate are kept; its backgrounds are then replaced by the
        // merged list.
        backgroundCategoryMap.forEach {
            var category: BackgroundCategory? = null
            backgroundAsset?.categories?.forEach { cat ->
                if (cat.id == it.key) {
                    category = cat
                }
            }

            backgroundRemote?.categories?.forEach { cat ->
                if (cat.id == it.key) {
                    category = cat
                }
            }

            if (category != null) {
                category?.backgrounds = it.value
                categoryList.add(category as BackgroundCategory)
            }
        }

        // A pro category turns on pro for every item in it; items of a non-pro category keep their
        // own value.
        categoryList.forEach { category ->
            if (category.pro == true) {
                category.backgrounds?.forEach {
                    it.pro = true
                }
            }
        }

        return BackgroundResponse(0, "", categoryList)
    }

    /**
     * Maps each category id, as a string, to its non-null background ids in response order; a null
     * response yields an empty map.
     */
    private fun createBackgroundCategoryAndBackgroundLookup(response: BackgroundResponse?): LinkedHashMap<String, MutableList<String>> {

        response?.let {

            val backgroundBuffer = LinkedHashMap<String, MutableList<String>>()

            it.categories?.forEach { category ->
                val urlList = mutableListOf<String>()
                category.backgrounds?.forEach { background ->
                    if (background.backgroundId != null) {
                        background.backgroundId?.let { id -> urlList.add(id) }
                    }
                }
                backgroundBuffer[category.id.toString()] = urlList
            }

            return backgroundBuffer
        }
        return LinkedHashMap()
    }

    /**
     * Sorts each category's backgrounds by the index of their id in that category's lookup list.
     * Ids not found get -1, so asset-only items lead, in their own order since the sort is stable:
     * merged [a, b, c] with remote order [c, b] becomes [a, c, b].
     */
    private fun reorderBackgroundsPromoted(
        response: BackgroundResponse,
        backgroundCategoryAndBackgroundLookup: LinkedHashMap<String, MutableList<String>>
    ): BackgroundResponse {

        response?.categories?.forEach { category ->
            val currentBackgroundUrlPageList = backgroundCategoryAndBackgroundLookup[category.id.toString()] ?: mutableListOf()
            category.backgrounds = category.backgrounds?.sortedBy { backgroundUrlContainer -> currentBackgroundUrlPageList.indexOf(backgroundUrlContainer.backgroundId) }
        }

        return response
    }

    /**
     * Sorts categories by the position of their id among the lookup keys, which follow the remote
     * category order; asset-only categories get -1 and lead in their existing order. The same
     * category objects are reused in a new response.
     */
    private fun reorderCategoriesPromoted(
        response: BackgroundResponse,
        backgroundCategoryAndBackgroundLookup: LinkedHashMap<String, MutableList<String>>
    ): BackgroundResponse {

        val currentCategoryList = response.categories ?: mutableListOf()
        val categoryIdList = mutableListOf<String>()

        backgroundCategoryAndBackgroundLookup.entries.forEach {
            categoryIdList.add(it.key)
        }

        val reorderedCategoryList = currentCategoryList.sortedBy { currentCategoryIdItem ->
            categoryIdList.indexOf(
                currentCategoryIdItem.id.toString()
            )
        }

        return BackgroundResponse(0, "", reorderedCategoryList)
    }

    override fun combine(
        asset: BackgroundResponse?,
        remote: BackgroundResponse?,
        status: Status
    ): BackgroundResponse {
        // Remote order decides the final order, so both reorder steps run against the raw remote
        // response, read before the merge replaces its categories' backgrounds with the merged
        // lists.
        val backgroundCategoryAndBackgroundLookup = createBackgroundCategoryAndBackgroundLookup(remote)

        val combinedResponse = combineBackgroundResponses(asset, remote)

        var reorderedBackgorund = reorderCategoriesPromoted(combinedResponse, backgroundCategoryAndBackgroundLookup)
        reorderedBackgorund = reorderBackgroundsPromoted(reorderedBackgorund, backgroundCategoryAndBackgroundLookup)

        return reorderedBackgorund
    }
}

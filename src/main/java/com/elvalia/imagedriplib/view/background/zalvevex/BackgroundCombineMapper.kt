/*
 * Merges the bundled (local) and remote background catalogs into one flat display list. combine
 * records the remote category and background order first. combineBackgroundResponses then tags and
 * merges both responses by category id. The two reorder steps sort the merged result by the remote
 * order, and getBackgroundDataWrapper flattens it into display models plus category start indexes.
 * The BackgroundItem and BackgroundCategory objects of the input responses are changed in place
 * (origin, URLs, backgrounds, itemType), not copied.
 */
package com.elvalia.imagedriplib.view.background.zalvevex

import com.elvalia.imagedriplib.view.background.model.BackgroundDataModel
import com.elvalia.imagedriplib.view.background.model.BackgroundDataWrapper
import com.elvalia.imagedriplib.view.main.model.Origin
import com.elvalia.japperlib.data.Status
import mapper.CombineMapper

internal class BackgroundCombineMapper : CombineMapper<BackgroundResponse, BackgroundDataWrapper> {
    override fun combine(
        local: BackgroundResponse?,
        remote: BackgroundResponse?,
        status: Status
    ): BackgroundDataWrapper {
        // Remote ordering is built only from the remote response, before the merge replaces its
        // categories' backgrounds, so with no remote data both reorder steps keep the merged order.
        val backgroundCategoryLookup = createBackgroundCategoryAndBackgroundLookup(remote)
        val backgroundMergedCategories = combineBackgroundResponses(local, remote)
        // getBackgroundDataWrapper must run last because it sets each item's START, CENTER or END
        // type from its position, and reordering afterwards would leave those types on the wrong
        // items.
        return getBackgroundDataWrapper(
            reorderBackgroundsPromoted(
                reorderCategoriesPromoted(
                    backgroundMergedCategories,
                    backgroundCategoryLookup
                ),
                backgroundCategoryLookup
            )
        )
    }

    /**
     * Builds a per-category-id map of backgrounds, then reattaches each list to a category object.
     * The result has an empty urlPrefix because remote URLs are already prefixed here.
     */
    private fun combineBackgroundResponses(
        localBackgroundResponse: BackgroundResponse?,
        remoteBackgroundResponse: BackgroundResponse?
    ): BackgroundResponse {
        localBackgroundResponse?.categories?.forEach { category ->
            category.backgrounds?.forEach { it.origin = Origin.ASSET }
        }
        remoteBackgroundResponse?.categories?.forEach { category ->
            category.backgrounds?.forEach {
                it.origin = Origin.REMOTE
                it.backgroundUrl = remoteBackgroundResponse.urlPrefix + it.backgroundUrl
                it.iconPath = remoteBackgroundResponse.urlPrefix + it.iconPath
            }
        }
        // mutableMapOf keeps insertion order, so local categories come first in file order,
        // followed by categories found only remotely.
        val categoryBackgroundLookup: MutableMap<Int, List<BackgroundItem>> = mutableMapOf()
        localBackgroundResponse?.categories?.forEach { category ->
            categoryBackgroundLookup[category.id] = category.backgrounds ?: arrayListOf()
        }

        remoteBackgroundResponse?.categories?.forEach { category ->
            if (categoryBackgroundLookup.contains(category.id)) {
                val localCategoryBackgrounds: List<BackgroundItem> =
                    categoryBackgroundLookup[category.id] ?: arrayListOf()
                if (localCategoryBackgrounds.isEmpty()) {
                    categoryBackgroundLookup[category.id] = category.backgrounds ?: arrayListOf()
                } else {
                    val categoryBackgrounds = ArrayList<BackgroundItem>()
                    val mergedCategoryBackgrounds = ArrayList<BackgroundItem>()

                    // Remote backgrounds that are not already present locally are appended after the local ones.
                    category.backgrounds?.forEach { serverBackground ->
                        val isBackgroundPresentInLocalBackgrounds =
                            localCategoryBackgrounds.any { localBackground ->
                                serverBackground.backgroundId == localBackground.backgroundId
                            }
                        if (isBackgroundPresentInLocalBackgrounds.not()) {
                            categoryBackgrounds.add(serverBackground)
                        }
                    }

                    categoryBackgroundLookup[category.id] = category.backgrounds ?: arrayListOf()
                    mergedCategoryBackgrounds.addAll(localCategoryBackgrounds)
                    mergedCategoryBackgrounds.addAll(categoryBackgrounds)
                    // Example: local category 1 holds [a, b] and remote category 1 holds [b, c];
                    // only c is new, so the entry becomes [a, b, c], with b kept as the local,
                    // ASSET-tagged object.
                    categoryBackgroundLookup[category.id] = mergedCategoryBackgrounds
                }
            } else {
                categoryBackgroundLookup[category.id] = category.backgrounds ?: arrayListOf()
            }
        }

        val mergedCategories = ArrayList<BackgroundCategory>()
        // Both loops run to the end, so the remote category object wins when an id exists in both
        // responses; its backgrounds are replaced by the merged list.
        categoryBackgroundLookup.forEach { (categoryId, backgrounds) ->
            var matchingCategory: BackgroundCategory? = null

            localBackgroundResponse
                ?.categories
                ?.forEach { category ->
                    if (category.id == categoryId) {
                        matchingCategory = category
                    }
                }

            remoteBackgroundResponse
                ?.categories
                ?.forEach { category ->
                    if (category.id == categoryId) {
                        matchingCategory = category
                    }
                }

            matchingCategory?.let {
                it.backgrounds = backgrounds
                mergedCategories.add(it)
            }
        }

        return BackgroundResponse(
            urlPrefix = "",
            categories = mergedCategories
        )
    }

    /**
     * Maps each category id, as a string, to its background ids in response order, so the key
     * order records the remote category order. Items with a null id are left out, and a category
     * without backgrounds gets an empty list.
     */
    private fun createBackgroundCategoryAndBackgroundLookup(response: BackgroundResponse?): LinkedHashMap<String, List<String>> {
        if (response == null) return linkedMapOf()
        val lookup: LinkedHashMap<String, List<String>> = linkedMapOf()
        response.categories?.forEach { category ->
            val backgroundIds: MutableList<String> = mutableListOf()
            category.backgrounds?.forEach {
                it.backgroundId?.let { backgroundId ->
                    backgroundIds.add(backgroundId)
                }
            }
            lookup[category.id.toString()] = backgroundIds
        }
        return lookup
    }

    private fun getBackgroundDataWrapper(response: BackgroundResponse): BackgroundDataWrapper {
        val backgroundDataModels = arrayListOf<BackgroundDataModel>()
        val decorationItemCategoryIndexList = arrayListOf<Int>()
        // Starts at 1 and advances by each category's size, so categories of 3, 0 and 2
        // backgrounds give indexes [1, 4, 4]; an empty category still adds an entry.
        var lastCategoryPoint = 1
        response.categories?.forEach {
            val backgroundsSize = it.backgrounds?.size ?: 0
            it.backgrounds?.forEachIndexed { index, backgroundItem ->
                if (index == 0) {
                    backgroundItem.itemType = BackgroundItemType.START
                } else if (index == backgroundsSize - 1) {
                    backgroundItem.itemType = BackgroundItemType.END
                } else {
                    backgroundItem.itemType = BackgroundItemType.CENTER
                }
                val backgroundDataModel = BackgroundDataModel(
                    background = backgroundItem,
                    origin = backgroundItem.origin
                )
                backgroundDataModels.add(backgroundDataModel)
            }
            decorationItemCategoryIndexList.add(lastCategoryPoint)
            lastCategoryPoint += it.backgrounds?.size ?: 0
        }
        return BackgroundDataWrapper(
            backgroundDataModelList = backgroundDataModels,
            decorationItemCategoryIndexList = decorationItemCategoryIndexList
        )
    }

    /**
     * Sorts each category's backgrounds in place by position in the remote id list. Ids missing
     * from it, such as local-only items, get index -1 and move to the front, keeping their merged
     * order since sortedBy is stable; a, b, c with remote ids [b, c] stays a, b, c.
     */
    private fun reorderBackgroundsPromoted(
        response: BackgroundResponse,
        backgroundCategoryLookup: LinkedHashMap<String, List<String>>
    ): BackgroundResponse {
        response.categories?.forEach { category ->
            val backgroundIds =
                backgroundCategoryLookup[category.id.toString()] ?: arrayListOf()
            category.backgrounds = category
                .backgrounds
                ?.sortedBy { backgroundItem ->
                    backgroundIds.indexOf(backgroundItem.backgroundId)
                }
        }
        return response
    }

    /**
     * Orders categories by the remote lookup's key order; categories absent remotely get index -1
     * and come first, in merged order.
     */
    private fun reorderCategoriesPromoted(
        response: BackgroundResponse,
        backgroundCategoryLookup: LinkedHashMap<String, List<String>>
    ): BackgroundResponse {
        val backgroundCategories: List<BackgroundCategory> = response.categories ?: arrayListOf()
        val orderedCategoryIds = arrayListOf<String>()
        backgroundCategoryLookup.forEach { (categoryId, _) -> orderedCategoryIds.add(categoryId) }
        val sortedCategories =
            backgroundCategories.sortedBy { category ->
                orderedCategoryIds.indexOf(category.id.toString())
            }
        return BackgroundResponse(urlPrefix = "", categories = sortedCategories)
    }
}

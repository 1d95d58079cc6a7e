/*
 * Merges the bundled asset shape catalogue with the downloaded remote one and sorts the result by
 * the remote catalogue's order. combine first records each remote category id with its shapeIds,
 * then combineShapeResponses tags shapes with category and origin, prefixes remote paths and
 * merges shapes per category id. The two reorder steps then sort categories and shapes by their
 * position in that record. The merge changes the Shape and Category objects of both inputs in
 * place, so the record must be taken before it runs.
 */
package com.elvalia.segmentationuilib.views.spiral.zalvevex

import com.elvalia.japperlib.data.Status
import com.elvalia.segmentationuilib.views.main.model.Origin
import mapper.CombineMapper

class ShapeCombineMapper : CombineMapper<ShapeResponse, ShapeResponse> {

    private fun combineShapeResponses(
        promotedShapeResponseAsset: ShapeResponse?,
        promotedShapeResponse: ShapeResponse?
    ): ShapeResponse {

        //process asset shape category
        promotedShapeResponseAsset?.categories?.forEach { category ->
            category.shapes?.forEach { shape ->
                shape.categoryId = category.id
                shape.origin = Origin.ASSET
            }
        }

        //process remote shape category
        promotedShapeResponse?.categories?.forEach { category ->
            category.shapes?.forEach { shape ->
                shape.categoryId = category.id
                shape.origin = Origin.REMOTE

                // Remote paths are relative and get the response's prefixUrl prepended, e.g.
                // prefix "P/" and icon "a.png" give "P/a.png"; asset paths stay unchanged.
                shape.iconPath =
                    promotedShapeResponse.prefixUrl + shape.iconPath

                shape.layers?.forEach { shapeLayerData ->
                    shapeLayerData.layerPath =
                        promotedShapeResponse.prefixUrl + shapeLayerData.layerPath
                }
            }
        }

        //combine the both result from local and remote
        val hashMapCategory = mutableMapOf<Int, List<Shape>>()

        // mutableMapOf keeps insertion order, so asset categories come first and remote-only
        // categories follow in remote order.
        promotedShapeResponseAsset?.categories?.forEach { category ->
            hashMapCategory[category.id] = category.shapes ?: mutableListOf()
        }

        promotedShapeResponse?.categories?.forEach { categoryRemote ->
            if (hashMapCategory.containsKey(categoryRemote.id)) {
                var listItems = hashMapCategory[categoryRemote.id] ?: mutableListOf()

                // An asset category with no shapes simply takes the remote list.
                if (listItems.isNullOrEmpty()) {
                    hashMapCategory[categoryRemote.id] = categoryRemote.shapes ?: mutableListOf()
                } else {
                    val listToDownload = mutableListOf<Shape>()
                    val listAlreadyThere = mutableListOf<Shape>()
                    // A remote shape whose shapeId matches an asset shape is dropped, so the asset
                    // copy wins; only unmatched remote shapes are added.
                    categoryRemote.shapes?.forEach { shapeRemote ->
                        var isExist = false
                        listItems.forEach { shapeAssets ->
                            if (shapeRemote.shapeId == shapeAssets.shapeId) {
                                isExist = true
                            }
                        }
                        if (!isExist) {
                            listToDownload.add(shapeRemote)
                        }
                    }
                    hashMapCategory[categoryRemote.id] = categoryRemote.shapes ?: mutableListOf()
                    // Asset shapes come first, then remote-only ones, e.g. assets [a, x] and
                    // remote [b, a, c] give [a, x, b, c].
                    listAlreadyThere.addAll(listItems)
                    listAlreadyThere.addAll(listToDownload)
                    listItems = listAlreadyThere
                    hashMapCategory[categoryRemote.id] = listItems
                }
            } else {
                hashMapCategory[categoryRemote.id] = categoryRemote.shapes ?: mutableListOf()
            }
        }

        val categoryList = mutableListOf<Category>()
        hashMapCategory.forEach { (categoryId, _) ->
            var category: Category? = null
            promotedShapeResponseAsset?.categories?.forEach { categoryItem ->
                if (categoryItem.id == categoryId) {
                    category = categoryItem
                }
            }
            // Running after the asset loop, this picks the remote Category object whenever both
            // sides have the id, so its fields such as pro are the ones used.
            promotedShapeResponse?.categories?.forEach { categoryItem ->
                if (categoryItem.id == categoryId) {
                    category = categoryItem
                }
            }
            if (category != null) {
                // Replaces the shapes on the input Category object itself.
                category?.shapes = hashMapCategory[categoryId]
                categoryList.add(category as Category)
            }
        }

        // A pro category marks all its shapes as pro; other categories leave the shape flags
        // unchanged.
        categoryList.forEach { categoryElement ->
            if (categoryElement.pro == true) {
                categoryElement.shapes?.forEach { shapeElement ->
                    shapeElement.pro = true
                }
            }
        }

        return ShapeResponse(
            categories = categoryList
        )
    }

    /**
     * Maps each category id, as a string, to its shapeIds in file order; shapes with a null
     * shapeId are left out.
     */
    private fun createCategoryAndShapeLookup(promoteAdjustFilters: ShapeResponse?)
            : LinkedHashMap<String, List<String>> {
        // With no remote response the lookup is empty, so every item later gets index -1 and the
        // stable sortedBy keeps the merged order.
        return if (promoteAdjustFilters == null) {
            LinkedHashMap()
        } else {
            val map = LinkedHashMap<String, List<String>>()

            promoteAdjustFilters.categories?.forEach { category ->

                val list = ArrayList<String>()

                category.shapes?.forEach { filter ->
                    filter.shapeId?.let {
                        list.add(it)
                    }
                }

                map[category.id.toString()] = list
            }

            map
        }
    }

    private fun reorderCategoriesPromoted(
        remoteShapeResponse: ShapeResponse,
        shapeReorderCategoryLookup: LinkedHashMap<String, List<String>>
    ): ShapeResponse {

        val categoryIdLookup = ArrayList<String>()
        shapeReorderCategoryLookup.forEach { (key, _) ->
            categoryIdLookup.add(key)
        }

        // Categories absent from the remote order get -1 from indexOf and come first, keeping
        // their merged order.
        val categories = (remoteShapeResponse.categories ?: ArrayList()).sortedBy {
            categoryIdLookup.indexOf(it.id.toString())
        }

        return ShapeResponse(
            categories = categories
        )
    }

    private fun reorderShapesPromoted(
        remoteRemoteShapeResponse: ShapeResponse,
        shapeReorderCategoryLookup: LinkedHashMap<String, List<String>>
    ): ShapeResponse {
        // Sorts in place and returns the same instance; asset-only shapes get -1 and come first,
        // e.g. merged [a, x, b, c] with remote [b, a, c] becomes [x, b, a, c].
        return remoteRemoteShapeResponse.apply {
            categories?.forEach { category ->
                val shapeIdLookup = shapeReorderCategoryLookup[category.id.toString()] ?: ArrayList()
                category.shapes = category.shapes?.sortedBy {
                    shapeIdLookup.indexOf(
                        it.shapeId
                    )
                }
            }
        }
    }

    override fun combine(
        localDataResponse: ShapeResponse?,
        remoteDataResponse: ShapeResponse?,
        status: Status
    ): ShapeResponse {
        // The lookup is built from the remote response before the merge replaces its categories'
        // shapes with the merged lists; the prefixing only touches paths, not shapeIds.
        val categoryReorderLookup = createCategoryAndShapeLookup(remoteDataResponse)

        var promotedPanelResponse =
            combineShapeResponses(
                localDataResponse,
                remoteDataResponse
            )

        promotedPanelResponse = reorderCategoriesPromoted(
            promotedPanelResponse,
            categoryReorderLookup
        )

        promotedPanelResponse =
            reorderShapesPromoted(promotedPanelResponse, categoryReorderLookup)

        return promotedPanelResponse
    }
}

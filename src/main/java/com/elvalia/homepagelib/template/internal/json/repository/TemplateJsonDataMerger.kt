/*
 * Combines two parsed home page templates into one, field by field, treating `base` as
 * authoritative for most sections and `update` as a source of missing values. For the list
 * sections (carousel, tools, features, horizontal), the result keeps the base items in their base
 * order. An update item only fills null fields of the base item that has the same subtype and the
 * same `deeplink`. Update items with no such match are dropped, so merging never adds or removes
 * list entries. The ID, header and extra sections go the other way: the update value is returned
 * as is. Every merge method is independent of the others and holds no state, so `merge` can call
 * them in any order.
 */
package com.elvalia.homepagelib.template.internal.json.repository

import com.elvalia.homepagelib.template.internal.json.datasource.common.model.BannerJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.CarouselItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.ExtraJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.FeaturesItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.FeaturesJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.HeaderJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.HorizontalItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.HorizontalJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.ToolsItemJsonData

/**
 * Has no fields, so one instance can serve any number of merges, including concurrent ones.
 */
class TemplateJsonDataMerger {

    /**
     * Merges the updated template data with the base template data.
     *
     * @param update The updated template data.
     * @param base The base template data.
     * @return The merged template data.
     */
    suspend fun merge(
        update: TemplateJsonData,
        base: TemplateJsonData
    ): TemplateJsonData {
        // Each argument is computed from the same-named section of both inputs. `id`, `header` and
        // `extra` come from `update`, while banner and feature theme prefer `base`; the remaining
        // sections are base lists filled from `update`.
        return TemplateJsonData(
            id = mergeId(update.id, base.id),
            header = mergeHeader(update.header, base.header),
            carouselItems = mergeCarouselItems(update.carouselItems, base.carouselItems),
            banner = mergeOptionalBanner(update.banner, base.banner),
            toolsItems = mergeToolsItems(update.toolsItems, base.toolsItems),
            features = mergeFeatures(update.features, base.features),
            horizontal = mergeHorizontal(update.horizontal, base.horizontal),
            extra = mergeExtra(update.extra, base.extra)
        )
    }

    suspend fun mergeCarouselItems(
        updatedCarouselItems: List<CarouselItemJsonData>?,
        baseCarouselItems: List<CarouselItemJsonData>?
    ): List<CarouselItemJsonData>? {
        // A missing base carousel yields null even when the update has carousel items, so the
        // update cannot introduce a carousel.
        if (baseCarouselItems == null) {
            return null
        }

        // Work on a fresh list so replacing entries below never writes into the caller's
        // `baseCarouselItems`, and so the result starts with exactly the base items in base order.
        val resultCarouselItems = mutableListOf<CarouselItemJsonData>()

        resultCarouselItems.addAll(baseCarouselItems)

        // A null update list skips the loop and returns a plain copy of the base. Inside the loop,
        // `return@forEach` only moves on to the next update item; it does not leave the method.
        updatedCarouselItems?.forEach { updatedCarouselItemJsonData ->
            when (updatedCarouselItemJsonData) {
                is CarouselItemJsonData.BannerCarouselItemJsonData -> {
                    // The lookup runs on `resultCarouselItems`, not on the original base list, so
                    // a second update item with the same deeplink sees the already filled copy and
                    // can only fill what is still null. Example: base [Banner(deeplink "a",
                    // mediaUri null, placeholder "p0"), Link("b")] with update [Banner("a",
                    // mediaUri "m1", placeholder "p1"), Banner("c")] gives [Banner("a", "m1",
                    // "p0"), Link("b")]. Here "c" is dropped and "p0" is kept because base values
                    // win.
                    val baseCarouselItemJsonData =
                        resultCarouselItems
                            .filterIsInstance<CarouselItemJsonData.BannerCarouselItemJsonData>()
                            .firstOrNull { baseCarouselItemJsonData ->
                                baseCarouselItemJsonData.deeplink == updatedCarouselItemJsonData.deeplink
                            }
                            ?: return@forEach

                    // `indexOfFirst` uses the same type and deeplink test on the same list, so it
                    // finds the element just returned by `firstOrNull` and the index is never -1.
                    // If the base holds several banners with one deeplink, only the first is ever
                    // filled.
                    resultCarouselItems[resultCarouselItems.indexOfFirst { carouselItemJsonData ->
                        carouselItemJsonData is CarouselItemJsonData.BannerCarouselItemJsonData &&
                            carouselItemJsonData.deeplink == baseCarouselItemJsonData.deeplink
                    }] = baseCarouselItemJsonData.copy(
                        mediaUri = baseCarouselItemJsonData.mediaUri ?: updatedCarouselItemJsonData.mediaUri,
                        placeholderMediaUri =
                            baseCarouselItemJsonData.placeholderMediaUri
                                ?: updatedCarouselItemJsonData.placeholderMediaUri
                    )
                }

                is CarouselItemJsonData.VideoCarouselItemJsonData -> {
                    // Video items follow the banner rule: match on subtype plus deeplink, and keep
                    // each base media field unless it is null.
                    val baseCarouselItemJsonData =
                        resultCarouselItems
                            .filterIsInstance<CarouselItemJsonData.VideoCarouselItemJsonData>()
                            .firstOrNull { baseCarouselItemJsonData ->
                                baseCarouselItemJsonData.deeplink == updatedCarouselItemJsonData.deeplink
                            }
                            ?: return@forEach

                    resultCarouselItems[resultCarouselItems.indexOfFirst { carouselItemJsonData ->
                        carouselItemJsonData is CarouselItemJsonData.VideoCarouselItemJsonData &&
                            carouselItemJsonData.deeplink == baseCarouselItemJsonData.deeplink
                    }] = baseCarouselItemJsonData.copy(
                        mediaUri = baseCarouselItemJsonData.mediaUri ?: updatedCarouselItemJsonData.mediaUri,
                        placeholderMediaUri =
                            baseCarouselItemJsonData.placeholderMediaUri
                                ?: updatedCarouselItemJsonData.placeholderMediaUri
                    )
                }

                is CarouselItemJsonData.LinkCarouselItemJsonData -> {
                    val baseCarouselItemJsonData =
                        resultCarouselItems
                            .filterIsInstance<CarouselItemJsonData.LinkCarouselItemJsonData>()
                            .firstOrNull { baseCarouselItemJsonData ->
                                baseCarouselItemJsonData.deeplink == updatedCarouselItemJsonData.deeplink
                            }
                            ?: return@forEach

                    // Link items carry image fields and a `fallbackUri` instead of media fields.
                    // Each of the three is filled on its own, so a base link with only
                    // `fallbackUri` null takes just that value from the update.
                    resultCarouselItems[resultCarouselItems.indexOfFirst { carouselItemJsonData ->
                        carouselItemJsonData is CarouselItemJsonData.LinkCarouselItemJsonData &&
                            carouselItemJsonData.deeplink == baseCarouselItemJsonData.deeplink
                    }] = baseCarouselItemJsonData.copy(
                        imageUri = baseCarouselItemJsonData.imageUri ?: updatedCarouselItemJsonData.imageUri,
                        placeholderImageUri =
                            baseCarouselItemJsonData.placeholderImageUri
                                ?: updatedCarouselItemJsonData.placeholderImageUri,
                        fallbackUri = baseCarouselItemJsonData.fallbackUri ?: updatedCarouselItemJsonData.fallbackUri
                    )
                }
            }
        }

        // The returned list always has the same length and order as the base list.
        return resultCarouselItems
    }

    /**
     * Both arguments are non-null, so unlike carousel and horizontal there is no null
     * short-circuit, and the features section is always present in the result.
     */
    suspend fun mergeFeatures(
        updatedFeatures: FeaturesJsonData,
        baseFeatures: FeaturesJsonData
    ): FeaturesJsonData {
        val resultFeatureItems = mutableListOf<FeaturesItemJsonData>()

        // Copying first keeps `baseFeatures.items` untouched and fixes the output order to the
        // base order.
        resultFeatureItems.addAll(baseFeatures.items)

        // Update feature items whose deeplink and subtype match no base item are ignored, so
        // features only present in the update never appear.
        updatedFeatures.items.forEach { updatedFeatureItemJsonData ->
            when (updatedFeatureItemJsonData) {
                is FeaturesItemJsonData.StaticImage -> {
                    val baseFeatureItemJsonData =
                        resultFeatureItems
                            .filterIsInstance<FeaturesItemJsonData.StaticImage>()
                            .firstOrNull {
                                it.deeplink == updatedFeatureItemJsonData.deeplink
                            }
                            ?: return@forEach

                    // The replacement lands at the position of the first base item of that subtype
                    // with that deeplink, which is the same item `firstOrNull` found above.
                    resultFeatureItems[resultFeatureItems.indexOfFirst {
                        it is FeaturesItemJsonData.StaticImage && it.deeplink == baseFeatureItemJsonData.deeplink
                    }] = baseFeatureItemJsonData.copy(
                        mediaUri = baseFeatureItemJsonData.mediaUri ?: updatedFeatureItemJsonData.mediaUri,
                        placeholderMediaUri =
                            baseFeatureItemJsonData.placeholderMediaUri
                                ?: updatedFeatureItemJsonData.placeholderMediaUri
                    )
                }

                is FeaturesItemJsonData.AnimatedImage -> {
                    val baseFeatureItemJsonData =
                        resultFeatureItems
                            .filterIsInstance<FeaturesItemJsonData.AnimatedImage>()
                            .firstOrNull {
                                it.deeplink == updatedFeatureItemJsonData.deeplink
                            }
                            ?: return@forEach

                    resultFeatureItems[resultFeatureItems.indexOfFirst {
                        it is FeaturesItemJsonData.AnimatedImage && it.deeplink == baseFeatureItemJsonData.deeplink
                    }] = baseFeatureItemJsonData.copy(
                        mediaUri = baseFeatureItemJsonData.mediaUri ?: updatedFeatureItemJsonData.mediaUri,
                        placeholderMediaUri =
                            baseFeatureItemJsonData.placeholderMediaUri
                                ?: updatedFeatureItemJsonData.placeholderMediaUri
                    )
                }

                is FeaturesItemJsonData.BeforeAfterImage -> {
                    // Before/after items match the same way as the other feature subtypes, but
                    // carry two media fields plus a placeholder.
                    val baseFeatureItemJsonData =
                        resultFeatureItems
                            .filterIsInstance<FeaturesItemJsonData.BeforeAfterImage>()
                            .firstOrNull {
                                it.deeplink == updatedFeatureItemJsonData.deeplink
                            }
                            ?: return@forEach

                    // The before and after URIs are filled independently. Example: base before
                    // "x", after null, with update before "z", after "y", gives before "x", after
                    // "y".
                    resultFeatureItems[resultFeatureItems.indexOfFirst {
                        it is FeaturesItemJsonData.BeforeAfterImage && it.deeplink == baseFeatureItemJsonData.deeplink
                    }] = baseFeatureItemJsonData.copy(
                        mediaUriBefore = baseFeatureItemJsonData.mediaUriBefore ?: updatedFeatureItemJsonData.mediaUriBefore,
                        mediaUriAfter = baseFeatureItemJsonData.mediaUriAfter ?: updatedFeatureItemJsonData.mediaUriAfter,
                        placeholderMediaUri =
                            baseFeatureItemJsonData.placeholderMediaUri
                                ?: updatedFeatureItemJsonData.placeholderMediaUri
                    )
                }
            }
        }

        // The base theme is used unless it is null, in which case the update's theme (possibly
        // null) is taken.
        return FeaturesJsonData(
            theme = baseFeatures.theme ?: updatedFeatures.theme,
            items = resultFeatureItems
        )
    }

    suspend fun mergeExtra(
        updatedExtra: ExtraJsonData?,
        baseExtra: ExtraJsonData?
    ): ExtraJsonData? {
        // `baseExtra` is not read: a null `updatedExtra` produces a null result even when the base
        // has extra data.
        return updatedExtra
    }

    /**
     * If the base banner is null, returns the updated banner. Otherwise, returns the base banner.
     */
    suspend fun mergeOptionalBanner(
        updatedBanner: BannerJsonData?,
        baseBanner: BannerJsonData?,
    ): BannerJsonData? {
        return baseBanner ?: updatedBanner
    }

    /**
     * If the base horizontal is null, returns null. Otherwise, returns the base horizontal's items with
     * missing media filled in from the matching updated items.
     */
    suspend fun mergeHorizontal(
        updatedHorizontal: HorizontalJsonData?,
        baseHorizontal: HorizontalJsonData?
    ): HorizontalJsonData? {
        // As with the carousel, a missing base section makes the result null regardless of what
        // the update contains.
        if (baseHorizontal == null) {
            return null
        }

        val resultHorizontalItems = mutableListOf<HorizontalItemJsonData>()

        resultHorizontalItems.addAll(baseHorizontal.items)

        // When `updatedHorizontal` is null, the loop does not run and the base items come back
        // unchanged in a new list.
        updatedHorizontal?.items?.forEach { updatedHorizontalItemJsonData ->
            when (updatedHorizontalItemJsonData) {
                is HorizontalItemJsonData.StaticImage -> {
                    val baseHorizontalItemJsonData =
                        resultHorizontalItems
                            .filterIsInstance<HorizontalItemJsonData.StaticImage>()
                            .firstOrNull { baseHorizontalItemJsonData ->
                                baseHorizontalItemJsonData.deeplink == updatedHorizontalItemJsonData.deeplink
                            }
                            ?: return@forEach

                    // Replaces the first base static image with the found deeplink; later base
                    // items sharing that deeplink stay as they were.
                    resultHorizontalItems[resultHorizontalItems.indexOfFirst { horizontalItemJsonData ->
                        horizontalItemJsonData is HorizontalItemJsonData.StaticImage && horizontalItemJsonData.deeplink == baseHorizontalItemJsonData.deeplink
                    }] = baseHorizontalItemJsonData.copy(
                        mediaUri = baseHorizontalItemJsonData.mediaUri ?: updatedHorizontalItemJsonData.mediaUri,
                        placeholderMediaUri =
                            baseHorizontalItemJsonData.placeholderMediaUri
                                ?: updatedHorizontalItemJsonData.placeholderMediaUri
                    )
                }

                is HorizontalItemJsonData.AnimatedImage -> {
                    val baseHorizontalItemJsonData =
                        resultHorizontalItems
                            .filterIsInstance<HorizontalItemJsonData.AnimatedImage>()
                            .firstOrNull { baseHorizontalItemJsonData ->
                                baseHorizontalItemJsonData.deeplink == updatedHorizontalItemJsonData.deeplink
                            }
                            ?: return@forEach

                    resultHorizontalItems[resultHorizontalItems.indexOfFirst { horizontalItemJsonData ->
                        horizontalItemJsonData is HorizontalItemJsonData.AnimatedImage && horizontalItemJsonData.deeplink == baseHorizontalItemJsonData.deeplink
                    }] = baseHorizontalItemJsonData.copy(
                        mediaUri = baseHorizontalItemJsonData.mediaUri ?: updatedHorizontalItemJsonData.mediaUri,
                        placeholderMediaUri =
                            baseHorizontalItemJsonData.placeholderMediaUri
                                ?: updatedHorizontalItemJsonData.placeholderMediaUri
                    )
                }

                is HorizontalItemJsonData.BeforeAfterImage -> {
                    val baseHorizontalItemJsonData =
                        resultHorizontalItems
                            .filterIsInstance<HorizontalItemJsonData.BeforeAfterImage>()
                            .firstOrNull { baseHorizontalItemJsonData ->
                                baseHorizontalItemJsonData.deeplink == updatedHorizontalItemJsonData.deeplink
                            }
                            ?: return@forEach

                    // Before/after horizontal items fill `mediaUriBefore`, `mediaUriAfter` and the
                    // placeholder separately, with base values taking priority.
                    resultHorizontalItems[resultHorizontalItems.indexOfFirst { horizontalItemJsonData ->
                        horizontalItemJsonData is HorizontalItemJsonData.BeforeAfterImage && horizontalItemJsonData.deeplink == baseHorizontalItemJsonData.deeplink
                    }] = baseHorizontalItemJsonData.copy(
                        mediaUriBefore = baseHorizontalItemJsonData.mediaUriBefore ?: updatedHorizontalItemJsonData.mediaUriBefore,
                        mediaUriAfter = baseHorizontalItemJsonData.mediaUriAfter ?: updatedHorizontalItemJsonData.mediaUriAfter,
                        placeholderMediaUri =
                            baseHorizontalItemJsonData.placeholderMediaUri
                                ?: updatedHorizontalItemJsonData.placeholderMediaUri
                    )
                }
            }
        }

        // The theme falls back to the update's theme and is null when the base theme is null and
        // there is no update section.
        return HorizontalJsonData(
            theme = baseHorizontal.theme ?: updatedHorizontal?.theme,
            items = resultHorizontalItems
        )
    }

    /**
     * Returns the updated ID.
     */
    suspend fun mergeId(
        updatedId: String,
        baseId: String
    ): String {
        // `baseId` is never read, so the result always carries the update's identity.
        return updatedId
    }

    /**
     * Merges the base and updated lists of tools items.
     * Keeps the base list and fills missing icon data of its icon items
     * from the updated items with the same deeplink.
     *
     * @param updatedToolsItems The updated list of tools items.
     * @param baseToolsItems The base list of tools items.
     * @return The merged list of tools items.
     */
    suspend fun mergeToolsItems(
        updatedToolsItems: List<ToolsItemJsonData>,
        baseToolsItems: List<ToolsItemJsonData>
    ): List<ToolsItemJsonData> {
        // Starting from a copy of the base means every base tools item, of any subtype, is kept in
        // its original position.
        val resultToolsItems = mutableListOf<ToolsItemJsonData>()

        resultToolsItems.addAll(baseToolsItems)

        // Only `Icon` update items take part. An icon fills a base icon with the same deeplink,
        // and unmatched icons are skipped.
        updatedToolsItems.forEach { updatedToolsItemJsonData ->
            when (updatedToolsItemJsonData) {
                is ToolsItemJsonData.Icon -> {
                    val baseToolsItemJsonData =
                        resultToolsItems
                            .filterIsInstance<ToolsItemJsonData.Icon>()
                            .firstOrNull {
                                it.deeplink == updatedToolsItemJsonData.deeplink
                            }
                            ?: return@forEach

                    // The index search repeats the lookup's type and deeplink test, so it resolves
                    // to the icon found above and cannot be -1.
                    resultToolsItems[resultToolsItems.indexOfFirst {
                        it is ToolsItemJsonData.Icon && it.deeplink == baseToolsItemJsonData.deeplink
                    }] = baseToolsItemJsonData.copy(
                        iconUri = baseToolsItemJsonData.iconUri ?: updatedToolsItemJsonData.iconUri,
                        placeholderIconUri =
                            baseToolsItemJsonData.placeholderIconUri
                                ?: updatedToolsItemJsonData.placeholderIconUri
                    )
                }
            }
        }

        return resultToolsItems
    }

    suspend fun mergeHeader(
        updatedHeader: HeaderJsonData?,
        baseHeader: HeaderJsonData?
    ): HeaderJsonData? {
        // The base header is ignored, so a null update header removes the header from the merged
        // template.
        return updatedHeader
    }
}

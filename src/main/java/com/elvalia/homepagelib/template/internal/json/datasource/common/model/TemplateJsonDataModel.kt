package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Template Json Data model: theme, top bar, groups and an optional floating action.
 */
@Serializable
internal data class TemplateJsonDataModel(
    @SerialName("theme")
    val theme: String? = null,
    @SerialName("topBar")
    val topBar: TopBarJsonData,
    @SerialName("groups")
    val groupsItems: List<TemplateGroupItemJsonData>,
    @SerialName("floatingAction")
    val floatingAction: FloatingActionJsonData? = null
) {

    /**
     * Groups and floatingAction are not optional in the same way: a missing "groups" fails
     * decoding, while a missing "floatingAction" yields null.
     */
    @Serializable
    sealed class TemplateGroupItemJsonData {

        /**
         * The sealed parent makes kotlinx.serialization pick the subclass from a type
         * discriminator field, which is "type" unless the Json instance sets another name;
         * "carousel_group" selects this class.
         */
        @Serializable
        @SerialName("carousel_group")
        data class CarouselJsonData(
            @SerialName("items")
            val items: List<CarouselItemJsonData>? = null
        ) : TemplateGroupItemJsonData() {

            @Serializable
            sealed class CarouselItemJsonData {

                /**
                 * The "animated" discriminator selects this item; its media and placeholder URIs
                 * may be absent, but deeplink is required.
                 */
                @Serializable
                @SerialName("animated")
                data class AnimatedImage(
                    @SerialName("deeplink")
                    val deeplink: String,
                    @SerialName("mediaUri")
                    val mediaUri: String? = null,
                    @SerialName("placeholderUri")
                    val placeholderUri: String? = null
                ) : CarouselItemJsonData()

                /**
                 * The "image" key is read into deeplink, so the JSON never has a "deeplink" field
                 * for this item; the same holds for CrossPromo and BeforeAfterImage.
                 */
                @Serializable
                data class StaticImage(
                    @SerialName("image")
                    val deeplink: String
                ) : CarouselItemJsonData()

                @Serializable
                data class CrossPromo(
                    @SerialName("image")
                    val deeplink: String,
                    @SerialName("app_package")
                    val appPackageName: String,
                    @SerialName("packageIcon")
                    val appIcon: String,
                    @SerialName("itemCountEnabled")
                    val isItemsCountEnabled: Boolean,
                    @SerialName("ratingEnabled")
                    val isRatingEnabled: Boolean,
                    @SerialName("buttonText")
                    val buttonText: String
                ) : CarouselItemJsonData()

                @Serializable
                data class BeforeAfterImage(
                    @SerialName("image")
                    val deeplink: String,
                    @SerialName("beforeImage")
                    val beforeImage: String,
                    @SerialName("afterImage")
                    val afterImage: String,
                    @SerialName("barColor")
                    val barColor: String
                ) : CarouselItemJsonData()
            }
        }

        @Serializable
        data class GroupJsonData(
            @SerialName("title")
            val title: TitleJsonData,
            @SerialName("groupItemId")
            val groupItemId: String,
            @SerialName("grid")
            val size: Int,
            @SerialName("packages")
            val packages: List<String>
        ) : TemplateGroupItemJsonData()

        /**
         * Here "grid" is an object with rows and cols and may be missing, while GroupJsonData
         * reads the same key as a plain Int.
         */
        @Serializable
        data class GategoryDetailJsonData(
            @SerialName("title")
            val title: TitleJsonData,
            @SerialName("rows")
            val rows: Int,
            @SerialName("cols")
            val cols: Int,
            @SerialName("groupItemId")
            val groupItemId: String,
            @SerialName("grid")
            val size: GridJsonData? = null,
            @SerialName("packages")
            val packages: List<String>
        ) : TemplateGroupItemJsonData()
    }

    @Serializable
    data class TitleJsonData(
        @SerialName("name")
        val name: String,
        @SerialName("textColor")
        val textColor: String
    )

    @Serializable
    data class GridJsonData(
        @SerialName("rows")
        val rows: Int,
        @SerialName("cols")
        val cols: Int,
    )

    /**
     * Type has no default, so a top bar object without "type" fails to decode.
     */
    @Serializable
    data class TopBarJsonData(
        @SerialName("title")
        val title: String? = null,
        @SerialName("type")
        val type: String
    )
}

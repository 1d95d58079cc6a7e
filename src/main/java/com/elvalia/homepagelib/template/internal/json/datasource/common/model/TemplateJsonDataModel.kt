/*
 * Describes the JSON layout of a home-page template for kotlinx.serialization: a top bar, a
 * required list of groups, and an optional theme, name and floating action. Each group, and each
 * item inside a group, is a sealed class, so the library reads a "type" discriminator (its default
 * key) and picks the subclass whose serial name matches. Subclasses without @SerialName are
 * matched by their fully qualified class name instead. Fields that have no default value must be
 * present in the JSON, or decoding fails.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Template Json Data model: theme, top bar, groups and an optional floating action.
 */
@Serializable
data class TemplateJsonDataModel(
    @SerialName("name")
    val name: String? = null,
    @SerialName("theme")
    val theme: String? = null,
    @SerialName("topBar")
    val topBar: TopBarJsonData,
    @SerialName("groups")
    val groups: List<TemplateGroupItemJsonData>,
    @SerialName("floatingAction")
    val floatingAction: FloatingActionJsonData? = null
) {

    /**
     * Polymorphic root for each entry in groups. The discriminator chooses the subclass, so every
     * entry must carry a "type" value that matches one of these serial names.
     */
    @Serializable
    sealed class TemplateGroupItemJsonData {

        /**
         * Example: {"type":"carousel_group","items":[{"type":"static","deeplink":"a"}]} decodes to
         * one StaticImage whose mediaUri and placeholderUri are null. If "items" is absent, the
         * list is null rather than empty.
         */
        @Serializable
        @SerialName("carousel_group")
        data class CarouselJsonData(
            @SerialName("items")
            val items: List<CarouselItemJsonData>? = null
        ) : TemplateGroupItemJsonData() {

            /**
             * Item hierarchy local to carousels. Serial names such as "static" only have to be
             * unique within this sealed class, so other groups can reuse them without clashing.
             */
            @Serializable
            sealed class CarouselItemJsonData {

                /**
                 * Unlike the item classes in the other groups, this one and StaticImage name their
                 * placeholder field "placeholderUri", not "placeholderMediaUri".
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
                 * Only deeplink is required. A missing mediaUri or placeholderUri decodes to null.
                 */
                @Serializable
                @SerialName("static")
                data class StaticImage(
                    @SerialName("deeplink")
                    val deeplink: String,
                    @SerialName("mediaUri")
                    val mediaUri: String? = null,
                    @SerialName("placeholderUri")
                    val placeholderUri: String? = null
                ) : CarouselItemJsonData()

                @Serializable
                @SerialName("crosspromo")
                data class CrossPromo(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderUri: String? = null,
                ) : CarouselItemJsonData()

                /**
                 * Carries separate before and after media URIs plus an optional animationType
                 * string. Nothing in this model checks animationType against a fixed set of
                 * values.
                 */
                @Serializable
                @SerialName("beforeafter")
                data class BeforeAfterImage(
                    val deeplink: String,
                    val mediaUriBefore: String? = null,
                    val mediaUriAfter: String? = null,
                    val placeholderMediaUri: String? = null,
                    val animationType: String? = null,
                ) : CarouselItemJsonData()

                /**
                 * A plain class, not a data class, so equals compares identity. Two Ads with the
                 * same deeplink are not equal.
                 */
                @Serializable
                @SerialName("ads")
                class Ads(
                    val deeplink: String,
                ) : CarouselItemJsonData()

                @Serializable
                class Unknown : CarouselItemJsonData()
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
         * Also uses the fully qualified class name as its discriminator. Here "grid" holds an
         * optional object with rows and cols, and rows and cols are also required at the top level
         * of this group.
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
            val size: TemplateJsonDataModel.GridJsonData? = null,
            @SerialName("packages")
            val packages: List<String>
        ) : TemplateGroupItemJsonData()

        /**
         * Its items list is required with no default, so a feature group without "items" fails to
         * decode. Its title, however, may be omitted.
         */
        @Serializable
        @SerialName("feature_group")
        data class FeaturesJsonData(
            @SerialName("title")
            val title: TitleJsonData? = null,
            @SerialName("items")
            val items: List<FeaturesItemJsonData>,
        ) : TemplateGroupItemJsonData() {

            /**
             * Feature items use "placeholderMediaUri" and add an optional hasBadge flag that stays
             * null when absent.
             */
            @Serializable
            sealed class FeaturesItemJsonData {

                /**
                 * Each property is annotated with a key equal to its own name, so the JSON looks
                 * the same as for the unannotated siblings below.
                 */
                @Serializable
                @SerialName("static")
                data class StaticImage(
                    @SerialName("deeplink") val deeplink: String,
                    @SerialName("mediaUri") val mediaUri: String? = null,
                    @SerialName("placeholderMediaUri") val placeholderMediaUri: String? = null,
                    @SerialName("hasBadge") val hasBadge: Boolean? = null
                ) : FeaturesItemJsonData()

                /**
                 * Represents an animated image item.
                 */
                @Serializable
                @SerialName("animated")
                data class AnimatedImage(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null,
                    val hasBadge: Boolean? = null
                ) : FeaturesItemJsonData()

                /**
                 * Represents a before-after image item.
                 */
                @Serializable
                @SerialName("beforeafter")
                data class BeforeAfterImage(
                    val deeplink: String,
                    val mediaUriBefore: String? = null,
                    val mediaUriAfter: String? = null,
                    val placeholderMediaUri: String? = null,
                    val animationType: String? = null,
                    val hasBadge: Boolean? = null
                ) : FeaturesItemJsonData()

                // Serialized under its fully qualified class name
                @Serializable
                class Unknown : FeaturesItemJsonData()
            }
        }

        /**
         * Holds no properties, so it encodes as the discriminator alone, e.g.
         * {"type":"gallery_group"}.
         */
        @Serializable
        @SerialName("gallery_group")
        class GalleryGroupItem : TemplateGroupItemJsonData()

        /**
         * The optional title of this group is read from "header", not "title".
         */
        @Serializable
        @SerialName("horizontal_group")
        data class HorizontalJsonData(
            @SerialName("header")
            val header: TitleJsonData? = null,
            @SerialName("items")
            val items: List<HorizontalItemJsonData>
        ) : TemplateGroupItemJsonData() {

            /**
             * Same three shapes as feature items. Because this hierarchy is separate, "static"
             * here decodes to HorizontalItemJsonData.StaticImage.
             */
            @Serializable
            sealed class HorizontalItemJsonData {

                /**
                 * Only deeplink is required. The URIs and hasBadge default to null.
                 */
                @Serializable
                @SerialName("static")
                data class StaticImage(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null,
                    val hasBadge: Boolean? = null
                ) : HorizontalItemJsonData()

                /**
                 * Same fields as StaticImage. Only the discriminator "animated" tells the two
                 * apart.
                 */
                @Serializable
                @SerialName("animated")
                data class AnimatedImage(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null,
                    val hasBadge: Boolean? = null
                ) : HorizontalItemJsonData()

                /**
                 * Adds before and after URIs and animationType to the badge-capable fields used in
                 * this group.
                 */
                @Serializable
                @SerialName("beforeafter")
                data class BeforeAfterImage(
                    val deeplink: String,
                    val mediaUriBefore: String? = null,
                    val mediaUriAfter: String? = null,
                    val placeholderMediaUri: String? = null,
                    val animationType: String? = null,
                    val hasBadge: Boolean? = null
                ) : HorizontalItemJsonData()

                /**
                 * Reachable only through its fully qualified class name, since it has no serial
                 * name.
                 */
                @Serializable
                class Unknown : HorizontalItemJsonData()
            }
        }

        /**
         * Square variant of the horizontal group. Its title key is "title" and its items list is
         * required.
         */
        @Serializable
        @SerialName("horizontal_square_group")
        data class HorizontalSquareJsonData(

            @SerialName("title")
            val title: TitleJsonData? = null,

            @SerialName("items")
            val items: List<HorizontalSquareItemJsonData>

        ) : TemplateGroupItemJsonData() {

            /**
             * Square items have no hasBadge field. If the JSON contains one, decoding rejects it
             * as an unknown key unless the Json instance ignores unknown keys.
             */
            @Serializable
            sealed class HorizontalSquareItemJsonData {

                /**
                 * Only deeplink is required.
                 */
                @Serializable
                @SerialName("static")
                data class StaticImage(
                    val deeplink: String,
                    val mediaUri: String? = null,
                    val placeholderMediaUri: String? = null
                ) : HorizontalSquareItemJsonData()

                /**
                 * The explicit serial names equal the property names, so they leave the JSON keys
                 * unchanged.
                 */
                @Serializable
                @SerialName("animated")
                data class AnimatedImage(

                    @SerialName("deeplink")
                    val deeplink: String,

                    @SerialName("mediaUri")
                    val mediaUri: String? = null,

                    @SerialName("placeholderMediaUri")
                    val placeholderMediaUri: String? = null
                ) : HorizontalSquareItemJsonData()

                /**
                 * Same before/after fields as in the other groups, but without hasBadge.
                 */
                @Serializable
                @SerialName("beforeafter")
                data class BeforeAfterImage(
                    val deeplink: String,
                    val mediaUriBefore: String? = null,
                    val mediaUriAfter: String? = null,
                    val placeholderMediaUri: String? = null,
                    val animationType: String? = null
                ) : HorizontalSquareItemJsonData()

                @Serializable
                class Unknown : HorizontalSquareItemJsonData()
            }
        }

        /**
         * A tool group has only an items list, which is required, and no title.
         */
        @Serializable
        @SerialName("tool_group")
        data class ToolsJsonData(
            @SerialName("items") val items: List<ToolsItemJsonData>
        ) : TemplateGroupItemJsonData() {

            /**
             * The only concrete shape here is Icon, discriminated as "icon".
             */
            @Serializable
            sealed class ToolsItemJsonData {

                /**
                 * Uses "iconUri" and "placeholderIconUri" instead of the media URI keys used by
                 * the image items.
                 */
                @Serializable
                @SerialName("icon")
                data class Icon(
                    @SerialName("deeplink") val deeplink: String,
                    @SerialName("iconUri") val iconUri: String? = null,
                    @SerialName("placeholderIconUri") val placeholderIconUri: String? = null,
                    @SerialName("hasBadge") val hasBadge: Boolean? = null
                ) : ToolsItemJsonData()

                /**
                 * Carries no data and encodes as its fully qualified discriminator alone.
                 */
                @Serializable
                class Unknown : ToolsItemJsonData()
            }
        }

        /**
         * Only deeplink is required; all other fields default to null.
         */
        @Serializable
        @SerialName("single_card_with_transitive_images_group")
        data class SingleCardWithTransitiveImagesJsonData(
            val deeplink: String,
            val backgroundMediaUri: String? = null,
            val foregroundMediaUris: List<String>? = null,
            val placeholderMediaUri: String? = null,
            val titleTextUri: String? = null,
            val subtitleTextUri: String? = null,
            val enableBadge: Boolean? = null,
        ) : TemplateGroupItemJsonData()
    }

    /**
     * Every field is optional, so an empty object {} decodes to a title whose fields are all null.
     */
    @Serializable
    data class TitleJsonData(
        @SerialName("deeplink")
        val deeplink: String? = null,
        @SerialName("textUri")
        val textUri: String? = null,
        @SerialName("name")
        val name: String? = null,
        @SerialName("textColor")
        val textColor: String? = null
    )

    /**
     * Both rows and cols are required whenever a "grid" object is present.
     */
    @Serializable
    data class GridJsonData(
        @SerialName("rows")
        val rows: Int,
        @SerialName("cols")
        val cols: Int,
    )

    /**
     * Not polymorphic, so "type" here is an ordinary required string, not a discriminator. The
     * badge is also required, and both icons are optional.
     */
    @Serializable
    data class TopBarJsonData(
        @SerialName("title")
        val title: String? = null,
        @SerialName("type")
        val type: String,
        @SerialName("primaryIcon")
        val primaryIcon: Icon? = null,
        @SerialName("secondaryIcon")
        val secondaryIcon: Icon? = null,
        @SerialName("badge")
        val badge: Badge
    ) {
        /**
         * An icon must have a deeplink, but its iconUri may be missing.
         */
        @Serializable
        data class Icon(
            @SerialName("deeplink") val deeplink: String,
            @SerialName("iconUri") val iconUri: String? = null
        )

        /**
         * A single required deeplink. A top bar without a badge object fails to decode.
         */
        @Serializable
        data class Badge(
            @SerialName("deeplink") val deeplink: String
        )
    }
}

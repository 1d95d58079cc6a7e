/*
 * Describes one home page from template data as plain immutable values: a container colour, a top
 * bar, an ordered list of widget groups and an optional floating action. Each group kind
 * implements the sealed HomePageTemplateGroup. Groups with several presentation kinds nest a
 * sealed Item class, whose subclasses share abstract fields and add only their own media fields.
 * Nothing here loads or draws anything; renderers read these values and match on the sealed types.
 */
package com.elvalia.homepagelib.template

import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import kotlinx.coroutines.flow.Flow

/**
 * The home page template that JsonDataToTemplateDataMapper builds from the template JSON and the
 * state loaders turn into widgets. Text fields hold "res://" or "text://" URIs (TextResolver),
 * media fields "res://", "file:///android_asset/" or "https://" URIs (MediaSourceResolver); the
 * Int fields are resource ids.
 */
data class HomePageTemplate(
    val container: HomePageTemplateContainer,
    val topBar: HomePageTemplateTopBar,
    val groups: List<HomePageTemplateGroup>,
    val floatingAction: HomePageTemplateFloatingAction?
) {

    /** One widget group of the page, in the JSON order. */
    sealed interface HomePageTemplateGroup

    /**
     * Holds only the page background. The top bar carries its own backgroundColor, so the two can
     * differ.
     */
    data class HomePageTemplateContainer(val backgroundColor: Int)

    /**
     * topBar itself is not nullable, but its icon, secondaryIcon and badge are, so a bar may be
     * just text on a background.
     */
    data class HomePageTemplateTopBar(
        val text: Text,
        val icon: Icon?,
        val secondaryIcon: Icon?,
        val badge: Badge?,
        val backgroundColor: Int
    ) {
        data class Text(val text: String, val textColor: Int, val textSize: Int)

        /**
         * icon is a media URI string while iconTint is an Int; in Badge, by contrast, icon is an
         * Int resource id.
         */
        data class Icon(val deeplink: String, val icon: String, val iconTint: Int)

        /**
         * visibility is a function returning a Flow, so the badge's shown state is fetched only
         * when a caller invokes it and can change while the template stays the same. Kotlin data
         * classes compare a lambda by identity, so two Badge values with equal fields but
         * different visibility lambdas are not equal.
         */
        data class Badge(
            val deeplink: String,
            val textRes: Int,
            val visibility: () -> Flow<Boolean>,
            val icon: Int,
            val textColor: Int,
            val textBackground: Int
        )
    }

    /**
     * Shared title of the gallery, feature, horizontal and horizontal square groups. It has its
     * own deeplink, separate from those of the group's items.
     */
    data class HomePageTemplateTitle(
        val deeplink: String,
        val text: String,
        val textColor: Int,
        val textSize: Int
    )

    /**
     * HomePageTemplate holds this as nullable, so a template may come without a floating action.
     */
    data class HomePageTemplateFloatingAction(
        val deeplink: String,
        val text: String,
        val textColor: Int,
        val icon: Int,
        val backgroundRes: Int
    )

    /**
     * style is nullable, so a carousel may leave both sizes unset and carry only its items.
     */
    data class HomePageTemplateCarousel(val items: List<Item>, val style: Style?) : HomePageTemplateGroup {

        data class Style(val heightInPixel: Int, val indicatorSizeInPixel: Int)

        /**
         * All four carousel kinds share the twelve abstract fields declared here. Code that only
         * reads titles, colours, sizes and the call to action can therefore take any Item without
         * matching its kind.
         */
        sealed class Item {
            abstract val deeplink: String
            abstract val placeholderUrl: String
            abstract val titleText: String
            abstract val subtitleText: String
            abstract val ctaText: String
            abstract val titleColor: Int
            abstract val titleTextSize: Int
            abstract val subtitleColor: Int
            abstract val subtitleTextSize: Int
            abstract val ctaTextColor: Int
            abstract val ctaTextSize: Int
            abstract val ctaBackgroundColor: Int

            /**
             * AnimatedMedia and StaticMedia hold the same fields. Only the type tells them apart,
             * and that type is what a when over Item matches on.
             */
            data class AnimatedMedia(
                override val deeplink: String,
                val mediaUrl: String,
                override val placeholderUrl: String,
                override val titleText: String,
                override val subtitleText: String,
                override val ctaText: String,
                override val titleColor: Int,
                override val titleTextSize: Int,
                override val subtitleColor: Int,
                override val subtitleTextSize: Int,
                override val ctaTextColor: Int,
                override val ctaTextSize: Int,
                override val ctaBackgroundColor: Int
            ) : Item()

            data class StaticMedia(
                override val deeplink: String,
                val mediaUrl: String,
                override val placeholderUrl: String,
                override val titleText: String,
                override val subtitleText: String,
                override val ctaText: String,
                override val titleColor: Int,
                override val titleTextSize: Int,
                override val subtitleColor: Int,
                override val subtitleTextSize: Int,
                override val ctaTextColor: Int,
                override val ctaTextSize: Int,
                override val ctaBackgroundColor: Int
            ) : Item()

            /**
             * Carries two media URIs plus an animationType in place of a single mediaUrl.
             * Positional calls must follow this order, where placeholderUrl sits between
             * mediaUrlBefore and mediaUrlAfter.
             */
            data class BeforeAfterMedia(
                override val deeplink: String,
                val mediaUrlBefore: String,
                override val placeholderUrl: String,
                val mediaUrlAfter: String,
                val animationType: BeforeAfterAnimationType,
                override val titleText: String,
                override val subtitleText: String,
                override val ctaText: String,
                override val titleColor: Int,
                override val titleTextSize: Int,
                override val subtitleColor: Int,
                override val subtitleTextSize: Int,
                override val ctaTextColor: Int,
                override val ctaTextSize: Int,
                override val ctaBackgroundColor: Int
            ) : Item()

            /**
             * Has the same fields as StaticMedia; being its own subclass lets a renderer choose a
             * separate layout for cross promotion.
             */
            data class CrossPromo(
                override val deeplink: String,
                val mediaUrl: String,
                override val placeholderUrl: String,
                override val titleText: String,
                override val subtitleText: String,
                override val ctaText: String,
                override val titleColor: Int,
                override val titleTextSize: Int,
                override val subtitleColor: Int,
                override val subtitleTextSize: Int,
                override val ctaTextColor: Int,
                override val ctaTextSize: Int,
                override val ctaBackgroundColor: Int
            ) : Item()
        }
    }

    /**
     * Unlike the other titled groups, the gallery carries no item list, only its title, a
     * placeholder drawable id and two colours.
     */
    data class HomePageTemplateGallery(
        val title: HomePageTemplateTitle,
        val placeHolderDrawable: Int,
        val backgroundColor: Int,
        val permissionTitleColor: Int
    ) : HomePageTemplateGroup

    /**
     * The tool group's only Item kind is Icon, yet Item stays sealed, so a when over it needs just
     * one branch.
     */
    data class HomePageTemplateTool(val items: List<Item>) : HomePageTemplateGroup {

        /**
         * Tool, feature and horizontal each declare their own Badge with the same three Int
         * fields. Because they are separate types, one cannot be passed where another is expected.
         * Here text is an Int resource id, unlike the string textUri of Icon.
         */
        data class Badge(val text: Int, val textColor: Int, val textBackground: Int)

        sealed class Item {
            data class Icon(
                val deeplink: String,
                val iconUrl: String,
                val placeholderIconUrl: String,
                val iconTint: Int,
                val textUri: String,
                val badge: Badge?,
                val backgroundColor: Int,
                val textColor: Int,
                val textSize: Int
            ) : Item()
        }
    }

    data class HomePageTemplateFeature(
        val title: HomePageTemplateTitle,
        val items: List<Item>
    ) : HomePageTemplateGroup {

        data class Badge(val text: Int, val textColor: Int, val textBackground: Int)

        /**
         * Every feature kind exposes deeplink, badge, textUrl and placeholderUrl through Item, so
         * shared drawing code needs no kind check; only the image fields differ.
         */
        sealed class Item {
            abstract val deeplink: String
            abstract val badge: Badge?
            abstract val textUrl: String
            abstract val placeholderUrl: String

            data class AnimatedImage(
                override val deeplink: String,
                override val textUrl: String,
                override val badge: Badge?,
                val imageUrl: String,
                override val placeholderUrl: String
            ) : Item()

            data class StaticImage(
                override val deeplink: String,
                override val textUrl: String,
                override val badge: Badge?,
                val imageUrl: String,
                override val placeholderUrl: String
            ) : Item()

            /**
             * Takes placeholderUrl before its two image URIs and adds animationType, whereas
             * AnimatedImage and StaticImage each hold a single imageUrl.
             */
            data class BeforeAfterImage(
                override val deeplink: String,
                override val textUrl: String,
                override val badge: Badge?,
                override val placeholderUrl: String,
                val beforeUrl: String,
                val afterUrl: String,
                val animationType: BeforeAfterAnimationType
            ) : Item()
        }
    }

    /**
     * style is nullable; when present it carries only heightInPixel.
     */
    data class HomePageTemplateHorizontal(
        val title: HomePageTemplateTitle,
        val items: List<Item>,
        val style: Style?
    ) : HomePageTemplateGroup {

        data class Style(val heightInPixel: Int)

        data class Badge(val text: Int, val textColor: Int, val textBackground: Int)

        /**
         * The three horizontal kinds share these seven abstract fields. Their media fields are
         * named mediaSource, not mediaUrl as in the carousel.
         */
        sealed class Item {
            abstract val deeplink: String
            abstract val text: String
            abstract val badge: Badge?
            abstract val itemBackgroundColor: Int
            abstract val textBackgroundColor: Int
            abstract val textColor: Int
            abstract val placeholderSource: String

            data class AnimatedImage(
                override val deeplink: String,
                override val text: String,
                override val badge: Badge?,
                override val itemBackgroundColor: Int,
                override val textBackgroundColor: Int,
                override val textColor: Int,
                val mediaSource: String,
                override val placeholderSource: String
            ) : Item()

            data class StaticImage(
                override val deeplink: String,
                override val text: String,
                override val badge: Badge?,
                override val itemBackgroundColor: Int,
                override val textBackgroundColor: Int,
                override val textColor: Int,
                val mediaSource: String,
                override val placeholderSource: String
            ) : Item()

            /**
             * placeholderSource comes before the two media sources here, whereas the single media
             * kinds list mediaSource first.
             */
            data class BeforeAfterImage(
                override val deeplink: String,
                override val text: String,
                override val badge: Badge?,
                override val itemBackgroundColor: Int,
                override val textBackgroundColor: Int,
                override val textColor: Int,
                override val placeholderSource: String,
                val mediaSourceBefore: String,
                val mediaSourceAfter: String,
                val animationType: BeforeAfterAnimationType
            ) : Item()
        }
    }

    /**
     * Its Style has a plain height field, unlike the heightInPixel of the other styles. It also
     * declares no Badge, so square items carry none.
     */
    data class HomePageTemplateHorizontalSquare(
        val title: HomePageTemplateTitle,
        val items: List<Item>,
        val style: Style?
    ) : HomePageTemplateGroup {

        data class Style(val height: Int)

        /**
         * Items hold only a deeplink, a background colour and media, with no text, so the group's
         * words come from its title alone.
         */
        sealed class Item {
            abstract val deeplink: String
            abstract val backgroundColor: Int
            abstract val placeholderMedia: String

            data class StaticImage(
                override val deeplink: String,
                override val backgroundColor: Int,
                val media: String,
                override val placeholderMedia: String
            ) : Item()

            data class AnimatedImage(
                override val deeplink: String,
                override val backgroundColor: Int,
                val media: String,
                override val placeholderMedia: String
            ) : Item()

            /**
             * placeholderMedia precedes beforeMedia and afterMedia, the same before and after
             * order the other groups use.
             */
            data class BeforeAfterImage(
                override val deeplink: String,
                override val backgroundColor: Int,
                override val placeholderMedia: String,
                val beforeMedia: String,
                val afterMedia: String,
                val animationType: BeforeAfterAnimationType
            ) : Item()
        }
    }

    /**
     * The only group with no nested Item or Style: one card with a background image, a list of
     * foreground image URIs, and its own title and subtitle text. enableBadge is a flag rather
     * than a Badge value.
     */
    data class HomePageTemplateSingleCardWithTransitiveImages(
        val deeplink: String,
        val backgroundImageUrl: String,
        val foregroundImageUrls: List<String>,
        val placeholderImageUrl: String,
        val title: String,
        val subtitle: String,
        val textColor: Int,
        val textSizeTitle: Int,
        val textSizeSubtitle: Int,
        val enableBadge: Boolean
    ) : HomePageTemplateGroup
}

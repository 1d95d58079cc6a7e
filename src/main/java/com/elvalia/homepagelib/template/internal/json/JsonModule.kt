/*
 * Builds a kotlinx.serialization Json instance that decodes and encodes the template JSON model,
 * in which groups and their items are polymorphic. A private SerializersModule registers the
 * concrete subclasses for six base types: the group base and five item bases. The Json
 * configuration then reads the "type" field of each polymorphic object to pick one of those
 * subclasses. Four item hierarchies fall back to an Unknown subclass for unrecognised types, but
 * the group hierarchy has no fallback.
 */
package com.elvalia.homepagelib.template.internal.json

import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.FeaturesJsonData.FeaturesItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalJsonData.HorizontalItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalSquareJsonData.HorizontalSquareItemJsonData
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.ToolsJsonData.ToolsItemJsonData
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * Callers use only the public json property. The module exists only to feed it.
 */
class JsonModule {

    /**
     * This must be declared above json because properties initialise in declaration order. Moving
     * it below would make the builder read it before it is assigned.
     */
    private val serializersModule: SerializersModule = SerializersModule {
        // The seven group subclasses listed here are the only accepted group types. With no
        // defaultDeserializer in this block, a group whose "type" matches none of them makes
        // decoding throw a SerializationException.
        polymorphic(TemplateGroupItemJsonData::class) {
            subclass(
                TemplateGroupItemJsonData.CarouselJsonData::class,
                TemplateGroupItemJsonData.CarouselJsonData.serializer()
            )
            subclass(
                TemplateGroupItemJsonData.ToolsJsonData::class,
                TemplateGroupItemJsonData.ToolsJsonData.serializer()
            )
            subclass(
                TemplateGroupItemJsonData.HorizontalJsonData::class,
                TemplateGroupItemJsonData.HorizontalJsonData.serializer()
            )
            subclass(
                TemplateGroupItemJsonData.HorizontalSquareJsonData::class,
                TemplateGroupItemJsonData.HorizontalSquareJsonData.serializer()
            )
            subclass(
                TemplateGroupItemJsonData.FeaturesJsonData::class,
                TemplateGroupItemJsonData.FeaturesJsonData.serializer()
            )
            subclass(
                TemplateGroupItemJsonData.GalleryGroupItem::class,
                TemplateGroupItemJsonData.GalleryGroupItem.serializer()
            )
            subclass(
                TemplateGroupItemJsonData.SingleCardWithTransitiveImagesJsonData::class,
                TemplateGroupItemJsonData.SingleCardWithTransitiveImagesJsonData.serializer()
            )
        }
        // Carousel items accept four registered subtypes. For example, an item whose "type" is the
        // serial name of StaticImage decodes as StaticImage.
        polymorphic(CarouselItemJsonData::class) {
            subclass(
                CarouselItemJsonData.StaticImage::class,
                CarouselItemJsonData.StaticImage.serializer()
            )
            subclass(
                CarouselItemJsonData.AnimatedImage::class,
                CarouselItemJsonData.AnimatedImage.serializer()
            )
            subclass(
                CarouselItemJsonData.BeforeAfterImage::class,
                CarouselItemJsonData.BeforeAfterImage.serializer()
            )
            subclass(
                CarouselItemJsonData.CrossPromo::class,
                CarouselItemJsonData.CrossPromo.serializer()
            )
            // An item whose "type" matches no registered subclass decodes through Unknown's
            // serializer instead of failing. This keeps newer item kinds from breaking the whole
            // payload.
            defaultDeserializer { CarouselItemJsonData.Unknown.serializer() }
        }
        // Tools items register Icon as their only subtype, so every other value of "type" decodes
        // as Unknown.
        polymorphic(ToolsItemJsonData::class) {
            subclass(
                ToolsItemJsonData.Icon::class,
                ToolsItemJsonData.Icon.serializer()
            )
            defaultDeserializer { ToolsItemJsonData.Unknown.serializer() }
        }
        // Features, horizontal and horizontal-square items each register the same three image
        // variants, each with its own Unknown fallback. A kind added to one of these hierarchies
        // must be registered in its block here.
        polymorphic(FeaturesItemJsonData::class) {
            subclass(
                FeaturesItemJsonData.StaticImage::class,
                FeaturesItemJsonData.StaticImage.serializer()
            )
            subclass(
                FeaturesItemJsonData.AnimatedImage::class,
                FeaturesItemJsonData.AnimatedImage.serializer()
            )
            subclass(
                FeaturesItemJsonData.BeforeAfterImage::class,
                FeaturesItemJsonData.BeforeAfterImage.serializer()
            )
            defaultDeserializer { FeaturesItemJsonData.Unknown.serializer() }
        }
        polymorphic(HorizontalItemJsonData::class) {
            subclass(
                HorizontalItemJsonData.StaticImage::class,
                HorizontalItemJsonData.StaticImage.serializer()
            )
            subclass(
                HorizontalItemJsonData.AnimatedImage::class,
                HorizontalItemJsonData.AnimatedImage.serializer()
            )
            subclass(
                HorizontalItemJsonData.BeforeAfterImage::class,
                HorizontalItemJsonData.BeforeAfterImage.serializer()
            )
            defaultDeserializer { HorizontalItemJsonData.Unknown.serializer() }
        }
        polymorphic(HorizontalSquareItemJsonData::class) {
            subclass(
                HorizontalSquareItemJsonData.StaticImage::class,
                HorizontalSquareItemJsonData.StaticImage.serializer()
            )
            subclass(
                HorizontalSquareItemJsonData.AnimatedImage::class,
                HorizontalSquareItemJsonData.AnimatedImage.serializer()
            )
            subclass(
                HorizontalSquareItemJsonData.BeforeAfterImage::class,
                HorizontalSquareItemJsonData.BeforeAfterImage.serializer()
            )
            defaultDeserializer { HorizontalSquareItemJsonData.Unknown.serializer() }
        }
    }

    /**
     * All template parsing should go through this instance, because a plain Json without the
     * module cannot resolve the polymorphic bases.
     */
    val json = Json {
        // Properties equal to their declared defaults are still written when encoding.
        encodeDefaults = true
        // The qualified this is needed because the builder scope has its own serializersModule
        // property. An unqualified name would refer to that property instead.
        serializersModule = this@JsonModule.serializersModule
        // Every polymorphic object carries its subclass in this key. A subclass that also declares
        // a property named "type" would clash with it.
        classDiscriminator = "type"
    }
}

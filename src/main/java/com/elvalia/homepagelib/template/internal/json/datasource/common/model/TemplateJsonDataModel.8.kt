@file:OptIn(InternalSerializationApi::class)

package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlin.LazyThreadSafetyMode

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
class TemplateJsonDataModel(
    val name: String?,
    val header: TemplateInfo?,
    val groups: List<TemplateGroupItemJsonData>?,
    val footer: FloatingActionJsonData?,
) {

    companion object {
        /**
         * Only groups (index 2) needs an explicit list serializer; name, header and footer have
         * null slots here.
         */
        private val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, ArrayListSerializer(TemplateGroupItemJsonData.serializer()), null)

        fun serializer(): KSerializer<TemplateJsonDataModel> {
            return Serializer
        }
    }

    @Serializable
    @kotlinx.serialization.c_2
    sealed class TemplateGroupItemJsonData {

        companion object {
            // Polymorphic serializer, created once on first use
            private val serializerLazy: Lazy<KSerializer<Any>> = lazy(
                LazyThreadSafetyMode.PUBLICATION,
                TemplateGroupItemSerializerInitializer
            )

            private fun getLazySerializer(): KSerializer<Any> {
                return serializerLazy.value
            }

            fun serializer(): KSerializer<TemplateGroupItemJsonData> {
                // The cast is unchecked; the initializer must produce a serializer for the sealed
                // TemplateGroupItemJsonData hierarchy.
                return getLazySerializer() as KSerializer<TemplateGroupItemJsonData>
            }
        }

        @Serializable
        class HorizontalSquareJsonData(
            val header: TitleJsonData,
            val items: List<HorizontalSquareItemJsonData>,
        ) : TemplateGroupItemJsonData() {

            @Serializable
            @kotlinx.serialization.c_2
            sealed class HorizontalSquareItemJsonData {

                @Serializable
                class UnknownItem : HorizontalSquareItemJsonData() {

                    object UnknownItemSerializer : GeneratedSerializer<UnknownItem> {

                        override val descriptor: SerialDescriptor =
                            PluginGeneratedSerialDescriptor("com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalSquareJsonData.HorizontalSquareItemJsonData.Unknown",
                                this, 0)

                        override fun deserialize(decoder: Decoder): UnknownItem {
                            val descriptor = descriptor
                            val compositeDecoder = decoder.beginStructure(descriptor)
                            // UnknownItem has no elements, so any element index other than
                            // end-of-structure is rejected as an unknown field.
                            if (!compositeDecoder.decodeSequentially()) {
                                var reading = 1
                                while (reading != 0) {
                                    val index = compositeDecoder.decodeElementIndex(descriptor)
                                    when (index) {
                                        -1 -> reading = 0
                                        else -> throw UnknownFieldException(index)
                                    }
                                }
                            }

                            compositeDecoder.endStructure(descriptor)
                            return UnknownItem()
                        }

                        override fun serialize(encoder: Encoder, value: UnknownItem) {
                            val descriptor = descriptor
                            val compositeEncoder = encoder.beginStructure(descriptor)
                            UnknownItem.write(value, compositeEncoder, descriptor)
                            compositeEncoder.endStructure(descriptor)
                        }

                        override fun childSerializers(): Array<KSerializer<*>> {
                            return arrayOf()
                        }
                    }

                    companion object {
                        @JvmStatic
                        fun write(
                            self: UnknownItem,
                            output: CompositeEncoder,
                            serialDesc: SerialDescriptor
                        ) {
                            // UnknownItem adds no fields, so writing it only delegates to the
                            // parent's write.
                            HorizontalSquareItemJsonData.write(self, output, serialDesc)
                        }

                        fun serializer(): KSerializer<UnknownItem> {
                            return UnknownItemSerializer
                        }
                    }
                }

                companion object {

                    // Polymorphic serializer, created once on first use
                    private val lazySerializer: Lazy<KSerializer<Any>> = lazy(
                        LazyThreadSafetyMode.PUBLICATION,
                        HorizontalSquareItemSerializerInitializer
                    )

                    private fun lazySerializer(): KSerializer<Any> {
                        return this.lazySerializer.value
                    }

                    /**
                     * The same lazily built polymorphic serializer is returned on each call and
                     * cast to the sealed item type.
                     */
                    fun serializer(): KSerializer<HorizontalSquareItemJsonData> {
                        return lazySerializer() as KSerializer<HorizontalSquareItemJsonData>;
                    }
                }
            }

            companion object {
                fun serializer(): KSerializer<HorizontalSquareJsonData> {
                    return Serializer
                }
            }
        }



        @Serializable
        class GridJsonData(
            val deeplink: String,
            val backgroundMediaUri: String? = null,

            val foregroundMediaUris: List<String>? = null,

            val placeholderMediaUri: String? = null,

            val titleTextUri: String? = null,

            val subtitleTextUri: String? = null,

            val enableBadge: Boolean? = null,
        ) : TemplateGroupItemJsonData() {

            companion object Companion {
                /**
                 * Only index 2 needs a non-trivial serializer (a list of strings); the null slots
                 * are handled by the built-in string and boolean serializers directly.
                 */
                private val childSerializers: Array<KSerializer<*>?> =
                    arrayOf(null, null, ArrayListSerializer(StringSerializer), null, null, null, null);

                fun childSerializers2(): Array<KSerializer<*>?> {
                    return Companion.childSerializers;
                }

                @JvmStatic
                fun writeSelf(
                    self: GridJsonData,
                    output: CompositeEncoder,
                    serialDesc: SerialDescriptor,
                ) {
                    // The parent's write runs first so any elements declared on
                    // TemplateGroupItemJsonData come before this class's own elements.
                    write(self, output, serialDesc);
                    val serializers = childSerializers;
                    // Element 0 is always written because deeplink is required and non-null.
                    output.encodeStringElement(serialDesc, 0, self.deeplink);
                    // Optional elements are written only when non-null or when the format asks for
                    // defaults to be encoded, so nulls are omitted from output by default.
                    if (output.shouldEncodeElementDefault(serialDesc, 1) || self.backgroundMediaUri != null) {
                        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.backgroundMediaUri);
                    }

                    if (output.shouldEncodeElementDefault(serialDesc, 2) || self.foregroundMediaUris != null) {
                        output.encodeNullableSerializableElement(serialDesc, 2, serializers[2] as KSerializer<List<String>>, self.foregroundMediaUris);
                    }

                    if (output.shouldEncodeElementDefault(serialDesc, 3) || self.placeholderMediaUri != null) {
                        output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, self.placeholderMediaUri);
                    }

                    if (output.shouldEncodeElementDefault(serialDesc, 4) || self.titleTextUri != null) {
                        output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer, self.titleTextUri);
                    }

                    if (output.shouldEncodeElementDefault(serialDesc, 5) || self.subtitleTextUri != null) {
                        output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer, self.subtitleTextUri);
                    }

                    if (output.shouldEncodeElementDefault(serialDesc, 6) || self.enableBadge != null) {
                        output.encodeNullableSerializableElement(serialDesc, 6, BooleanSerializer, self.enableBadge);
                    }

                }

                fun serializer(): KSerializer<GridJsonData> {
                    return SingleCardItemSerializer
                }
            }


            /**
             * Equality compares all seven fields; nullable string fields use the null-safe equals
             * extension, so two nulls compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true;
                } else if (other !is GridJsonData) {
                    return false;
                } else {
                    val that = other;
                    if (!deeplink.equals(that.deeplink)) {
                        return false;
                    } else if (!backgroundMediaUri.equals(that.backgroundMediaUri)) {
                        return false;
                    } else if (foregroundMediaUris != that.foregroundMediaUris) {
                        return false;
                    } else if (!placeholderMediaUri.equals(that.placeholderMediaUri)) {
                        return false;
                    } else if (!titleTextUri.equals(that.titleTextUri)) {
                        return false;
                    } else if (!subtitleTextUri.equals(that.subtitleTextUri)) {
                        return false;
                    } else {
                        return enableBadge == that.enableBadge;
                    }
                }
            }

            /**
             * Standard 31-multiplier hash over the same seven fields that equals compares, with
             * null contributing 0; for example, deeplink alone with all others null gives
             * deeplink.hashCode() * 31^6.
             */
            override fun hashCode(): Int {
                var result = deeplink.hashCode();
                result *= 31;
                val background: Any? = backgroundMediaUri
                val withBackground = (result + (background?.hashCode() ?: 0)) * 31;
                val foreground: Any? = foregroundMediaUris
                val withForeground = (withBackground + (foreground?.hashCode() ?: 0)) * 31
                val placeholder: Any? = placeholderMediaUri
                val withPlaceholder = (withForeground + (placeholder?.hashCode() ?: 0)) * 31;
                val title: Any? = titleTextUri
                val withTitle = (withPlaceholder + (title?.hashCode() ?: 0)) * 31;
                val subtitle: Any? = subtitleTextUri
                val withSubtitle = (withTitle + (subtitle?.hashCode() ?: 0)) * 31;
                val badge: Any? = enableBadge
                return withSubtitle + (badge?.hashCode() ?: 0);
            }

            override fun toString(): String {
                val deeplinkValue = deeplink
                val background = backgroundMediaUri
                val foreground = foregroundMediaUris
                val placeholder = placeholderMediaUri
                val title = titleTextUri
                val subtitle = subtitleTextUri
                val badge = enableBadge
                // The label here differs from the class name; any log parsing relies on this exact
                // text.
                return "SingleCardItemWithTransitiveImagesJsonData(deeplink=" + deeplinkValue + ", backgroundMediaUri=" + background + ", foregroundMediaUris=" + foreground + ", placeholderMediaUri=" + placeholder + ", titleTextUri=" + title + ", subtitleTextUri=" + subtitle + ", enableBadge=" + badge + ")";
            }

            object SingleCardItemSerializer : GeneratedSerializer<GridJsonData> {

                override val descriptor: SerialDescriptor

                init {
                    val serialDescriptor =
                        PluginGeneratedSerialDescriptor("single_card_with_transitive_images_group",
                            this, 7);
                    // The boolean marks whether an element is optional; only deeplink is required,
                    // which matches the single bit checked in deserialize.
                    serialDescriptor.addElement("deeplink", false)
                    serialDescriptor.addElement("backgroundMediaUri", true)
                    serialDescriptor.addElement("foregroundMediaUris", true)
                    serialDescriptor.addElement("placeholderMediaUri", true)
                    serialDescriptor.addElement("titleTextUri", true)
                    serialDescriptor.addElement("subtitleTextUri", true)
                    serialDescriptor.addElement("enableBadge", true)
                    this.descriptor = serialDescriptor
                }

                override fun deserialize(decoder: Decoder): GridJsonData {
                    // Bit mask of the elements that were read
                    var seen: Int
                    var deeplink: String? = null
                    var backgroundMediaUri: String?
                    var placeholderMediaUri: String?
                    var titleTextUri: String?
                    var subtitleTextUri: String?
                    var enableBadge: Boolean?

                    val descriptor = descriptor;
                    val compositeDecoder = decoder.beginStructure(descriptor);
                    val serializers = Companion.childSerializers2()
                    var foregroundMediaUris: List<String>?
                    if (compositeDecoder.decodeSequentially()) {
                        val stringSerializer = StringSerializer;
                        deeplink = compositeDecoder.decodeStringElement(descriptor, 0)
                        backgroundMediaUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
                        foregroundMediaUris = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<String>>, null);
                        placeholderMediaUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                        titleTextUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
                        subtitleTextUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
                        enableBadge = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, null);
                        // All seven elements were decoded in order, so every bit of the 7-bit mask
                        // is set: 127 = 0b1111111 = 1 | 2 | 4 | 8 | 16 | 32 | 64.
                        seen = 127;
                    } else {
                        var reading = true;

                        // Optional fields start as null, matching the constructor defaults, so any
                        // element absent from the input keeps its default.
                        seen = 0;
                        enableBadge = null;
                        subtitleTextUri = null;
                        backgroundMediaUri = null;
                        foregroundMediaUris = null;
                        placeholderMediaUri = null;
                        titleTextUri = null;

                        while (reading) {
                            // Indices follow the addElement order in the descriptor init; -1 marks
                            // the end of the structure.
                            val index = compositeDecoder.decodeElementIndex(descriptor);
                            when (index) {
                                -1 -> reading = false;
                                0 -> {
                                    deeplink = compositeDecoder.decodeStringElement(descriptor, 0);
                                    seen = seen or 1
                                }
                                1 -> {
                                    // The current value is passed as the previous value, so a
                                    // repeated key in the input overwrites the earlier one rather
                                    // than failing.
                                    backgroundMediaUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, backgroundMediaUri);
                                    seen = seen or 2
                                }
                                2 -> {
                                    foregroundMediaUris = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<String>>, foregroundMediaUris)
                                    seen = seen or 4
                                }
                                3 -> {
                                    placeholderMediaUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, placeholderMediaUri);
                                    seen = seen or 8
                                }
                                4 -> {
                                    titleTextUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, titleTextUri);
                                    seen = seen or 16
                                }
                                5 -> {
                                    subtitleTextUri = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, subtitleTextUri)
                                    seen = seen or 32
                                }
                                6 -> {
                                    enableBadge = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, enableBadge);
                                    seen = seen or 64
                                }
                                else -> throw UnknownFieldException(index);
                            }
                        }
                    }

                    compositeDecoder.endStructure(descriptor);
                    // deeplink is the only required element
                    if (1 != (seen and 1)) {
                        throwMissingFieldException(seen, 1, descriptor)
                    }
                    // The non-null assertion cannot fail at this point, since bit 0 being set
                    // means deeplink was assigned by decodeStringElement.
                    return GridJsonData(deeplink!!, backgroundMediaUri, foregroundMediaUris, placeholderMediaUri, titleTextUri, subtitleTextUri, enableBadge);
                }

                override fun serialize(encoder: Encoder, value: GridJsonData) {
                    val descriptor = descriptor;
                    val compositeEncoder = encoder.beginStructure(descriptor);
                    writeSelf(value, compositeEncoder, descriptor);
                    compositeEncoder.endStructure(descriptor);
                }

                override fun childSerializers(): Array<KSerializer<*>> {
                    val serializers = Companion.childSerializers2();
                    // Every one of the 7 slots is filled below, so the unchecked cast to a
                    // non-null array holds; all optional elements are wrapped in nullable to
                    // accept explicit nulls.
                    val result = arrayOfNulls<KSerializer<*>>(7);
                    val stringSerializer = StringSerializer;
                    result[0] = stringSerializer;
                    result[1] = stringSerializer.nullable;
                    result[2] = (serializers[2] as KSerializer<List<String>>).nullable;
                    result[3] = stringSerializer.nullable;
                    result[4] = stringSerializer.nullable;
                    result[5] = stringSerializer.nullable;
                    result[6] = BooleanSerializer.nullable;
                    return result as Array<KSerializer<*>>;
                }
            }
        }

    }

}

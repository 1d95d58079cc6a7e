/*
 * Builds, on each call, a new serializer that picks the concrete CarouselItemJsonData subclass at
 * runtime from the polymorphic registrations of the Json SerializersModule, typed as a
 * zero-argument function.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

// Supplies the polymorphic serializer for CarouselItemJsonData.
internal object CarouselItemJsonDataCompanionClosure : Function0<KSerializer<Any>> {
    /**
     * The widening cast to KSerializer<Any> is erased and never checked, so a wrong value type
     * fails only when the serializer runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> =
        PolymorphicSerializer(CarouselItemJsonData::class) as KSerializer<Any>
}

/*
 * Each call creates a fresh polymorphic serializer for FeaturesItemJsonData, which resolves the
 * subclass through the JSON class discriminator and the registered SerializersModule.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

// Supplies the polymorphic serializer for FeaturesItemJsonData.
internal object FeaturesItemJsonDataCompanionClosure : Function0<KSerializer<Any>> {
    /**
     * The unchecked cast only widens the type parameter, so any type error surfaces during
     * encoding or decoding.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> =
        PolymorphicSerializer(FeaturesItemJsonData::class) as KSerializer<Any>
}

/*
 * Each invoke returns a fresh PolymorphicSerializer for HorizontalItemJsonData, so which subclass
 * is decoded depends entirely on the registered SerializersModule.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

// Supplies the polymorphic serializer for HorizontalItemJsonData.
internal object HorizontalItemJsonDataCompanionClosure : Function0<KSerializer<Any>> {
    /**
     * The cast is erased at runtime, so it checks nothing here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): KSerializer<Any> =
        PolymorphicSerializer(HorizontalItemJsonData::class) as KSerializer<Any>
}

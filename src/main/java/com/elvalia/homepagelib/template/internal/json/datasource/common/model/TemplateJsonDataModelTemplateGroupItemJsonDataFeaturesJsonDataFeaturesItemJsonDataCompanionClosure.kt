/*
 * A function object that returns a polymorphic serializer for FeaturesItemJsonData, so the item
 * lists of a features group can hold different item subtypes.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/**
 * Supplies the [PolymorphicSerializer] for FeaturesItemJsonData
 */
internal class TemplateJsonDataModelTemplateGroupItemJsonDataFeaturesJsonDataFeaturesItemJsonDataCompanionClosure :
    () -> KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData.FeaturesJsonData.FeaturesItemJsonData> {

    /**
     * Builds a fresh serializer on every call. Decoding fails for any item whose subclass is not
     * registered in the format's serializers module.
     */
    override operator fun invoke(): KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData.FeaturesJsonData.FeaturesItemJsonData> {
        return PolymorphicSerializer(
            baseClass = TemplateJsonDataModel.TemplateGroupItemJsonData.FeaturesJsonData.FeaturesItemJsonData::class
        )
    }
}

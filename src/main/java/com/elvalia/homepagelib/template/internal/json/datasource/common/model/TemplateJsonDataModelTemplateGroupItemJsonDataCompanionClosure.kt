/*
 * Supplies, on invocation, a polymorphic serializer for TemplateGroupItemJsonData, the base type
 * of the template's group items.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/**
 * Supplies the [PolymorphicSerializer] for TemplateGroupItemJsonData
 */
internal class TemplateJsonDataModelTemplateGroupItemJsonDataCompanionClosure :
    () -> KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData> {

    /**
     * The concrete group type is picked at decode time, so each subtype must be registered with
     * the Json format's serializers module.
     */
    override operator fun invoke(): KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData> {
        return PolymorphicSerializer(
            baseClass = TemplateJsonDataModel.TemplateGroupItemJsonData::class
        )
    }
}

/*
 * Invoking this object yields a PolymorphicSerializer rooted at HorizontalItemJsonData, the base
 * type of the items in a horizontal group.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/**
 * Supplies the [PolymorphicSerializer] for HorizontalItemJsonData
 */
internal class TemplateJsonDataModelTemplateGroupItemJsonDataHorizontalJsonDataHorizontalItemJsonDataCompanionClosure :
    () -> KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalJsonData.HorizontalItemJsonData> {

    /**
     * The serializer keeps no state of its own. Which subclass it produces is decided from the
     * data and the subclasses registered in the Json format's serializers module.
     */
    override operator fun invoke(): KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalJsonData.HorizontalItemJsonData> {
        return PolymorphicSerializer(
            baseClass = TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalJsonData.HorizontalItemJsonData::class
        )
    }
}

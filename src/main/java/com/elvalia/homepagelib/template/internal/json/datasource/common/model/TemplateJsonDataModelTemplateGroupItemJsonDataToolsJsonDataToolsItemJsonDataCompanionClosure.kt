/*
 * Returns a polymorphic serializer for ToolsItemJsonData when invoked, so that the tool entries of
 * a tools group can decode to different subclasses.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/**
 * Supplies the [PolymorphicSerializer] for ToolsItemJsonData
 */
internal class TemplateJsonDataModelTemplateGroupItemJsonDataToolsJsonDataToolsItemJsonDataCompanionClosure :
    () -> KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData.ToolsJsonData.ToolsItemJsonData> {

    /**
     * Every call makes a separate serializer instance. Decoding resolves each tool item through
     * the subclasses registered in the Json format's serializers module.
     */
    override operator fun invoke(): KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData.ToolsJsonData.ToolsItemJsonData> {
        return PolymorphicSerializer(
            baseClass = TemplateJsonDataModel.TemplateGroupItemJsonData.ToolsJsonData.ToolsItemJsonData::class
        )
    }
}

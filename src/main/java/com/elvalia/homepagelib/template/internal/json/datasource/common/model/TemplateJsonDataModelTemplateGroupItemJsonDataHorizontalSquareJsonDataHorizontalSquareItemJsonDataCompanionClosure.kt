/*
 * A function object that provides the polymorphic serializer for HorizontalSquareItemJsonData, the
 * base type of the items in a horizontal square group, wherever a () -> KSerializer is accepted.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/**
 * Supplies the [PolymorphicSerializer] for HorizontalSquareItemJsonData
 */
internal class TemplateJsonDataModelTemplateGroupItemJsonDataHorizontalSquareJsonDataHorizontalSquareItemJsonDataCompanionClosure :
    () -> KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalSquareJsonData.HorizontalSquareItemJsonData> {

    /**
     * A new serializer is created each time. It can encode or decode a square item only when that
     * item's concrete subclass is registered in the serializers module.
     */
    override operator fun invoke(): KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalSquareJsonData.HorizontalSquareItemJsonData> {
        return PolymorphicSerializer(
            baseClass = TemplateJsonDataModel.TemplateGroupItemJsonData.HorizontalSquareJsonData.HorizontalSquareItemJsonData::class
        )
    }
}

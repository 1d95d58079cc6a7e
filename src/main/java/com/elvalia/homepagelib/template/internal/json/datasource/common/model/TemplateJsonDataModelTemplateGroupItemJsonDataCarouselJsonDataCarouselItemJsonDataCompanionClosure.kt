/*
 * A function object that builds the polymorphic serializer for CarouselItemJsonData, so that code
 * expecting a () -> KSerializer can get it by invoking the instance.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/**
 * Supplies the [PolymorphicSerializer] for CarouselItemJsonData
 */
internal class TemplateJsonDataModelTemplateGroupItemJsonDataCarouselJsonDataCarouselItemJsonDataCompanionClosure :
    () -> KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData> {

    /**
     * Each call returns a new serializer. A concrete item decodes only if its subclass is
     * registered in the serializers module of the Json format that uses it.
     */
    override operator fun invoke(): KSerializer<TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData> {
        return PolymorphicSerializer(
            baseClass = TemplateJsonDataModel.TemplateGroupItemJsonData.CarouselJsonData.CarouselItemJsonData::class
        )
    }
}

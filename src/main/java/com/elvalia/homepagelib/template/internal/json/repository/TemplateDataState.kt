package com.elvalia.homepagelib.template.internal.json.repository

import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel

/**
 * What TemplateJsonRepository emits for a template: the decoded JSON, or the error that stopped it.
 */
internal sealed class TemplateDataState {
    data class Loaded(val jsonData: TemplateJsonDataModel) : TemplateDataState()
    /**
     * The error carries no partial data. Consumers must handle both subtypes.
     */
    data class Error(val exception: Throwable) : TemplateDataState()
}

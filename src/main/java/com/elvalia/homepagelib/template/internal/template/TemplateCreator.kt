/*
 * Builds home page templates by reading the local template JSON for a layout route and mapping
 * each emitted state into a HomePageTemplate, with that work running on Dispatchers.Default.
 */
package com.elvalia.homepagelib.template.internal.template

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.json.repository.TemplateDataState
import com.elvalia.homepagelib.template.internal.json.repository.TemplateJsonRepository
import com.elvalia.homepagelib.template.internal.mapper.JsonDataToTemplateDataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

internal class      TemplateCreator(
    private val jsonRepository: TemplateJsonRepository,
    private val mapper: JsonDataToTemplateDataMapper
) {

    suspend fun createTemplate(
        layoutRoute: String
    ): Flow<HomePageTemplate> = jsonRepository.fetchLocalJson(layoutRoute)
        .map {
            // An Error state is rethrown, which ends the flow with that exception at the
            // collector. flowOn shifts only the upstream fetch and mapping, not the collector.
            when (it) {
                is TemplateDataState.Error -> throw it.exception
                is TemplateDataState.Loaded -> mapper.convert(it.jsonData)
            }
        }.flowOn(Dispatchers.Default)
}

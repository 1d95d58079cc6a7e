package com.elvalia.homepagelib.template.internal.json.repository

import com.elvalia.homepagelib.template.internal.json.datasource.asset.JsonAssetDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.elvalia.analyticslib.eventbox.EventBox
import result.DataResult

internal class TemplateJsonRepository(private val jsonAssetDataSource: JsonAssetDataSource) {

    /**
     * Initiates fetching JSON model from local assets.
     */
    suspend fun fetchLocalJson(localFilePath: String): Flow<TemplateDataState> {
        return getLocalJsonData(localFilePath)
    }

    /**
     * Emits the asset JSON as a loaded or error state; a failure is also reported to analytics.
     */
    private fun getLocalJsonData(assetKey: String): Flow<TemplateDataState> {
        // The flow is cold, so the asset is read again each time it is collected.
        return flow {
            val jsonDataResource = jsonAssetDataSource.getJsonData(assetKey)

            if (jsonDataResource is DataResult.Success) {
                emit(TemplateDataState.Loaded(jsonDataResource.data))
                // Returning here keeps the error branch below from running once the loaded state
                // has been emitted, so a collector sees exactly one state.
                return@flow
            }
            //error case
            if (jsonDataResource is DataResult.Failure) {
                // Only failures are logged; successful loads send no analytics event.
                logSource("failed")
                emit(TemplateDataState.Error(jsonDataResource.exception))
            }
        }
    }

    private fun logSource(source: String) {
        EventBox.logEvent(
            "hpt_json_source",
            "source" to source
        )
    }
}

/*
 * Gets the home page template for a remote config key as decoded TemplateJsonData. getTemplateJson
 * delegates to getTemplateJsonFromRemoteConfig, which runs on the IO dispatcher and tries the live
 * remote value first, then the copy last saved in preferences. The remote string is cached only
 * once it decodes, and exceptions from either source are swallowed into null so that the next
 * source is tried.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.remote

import com.elvalia.homepagelib.template.internal.json.JsonModule
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonData
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.TemplateJsonResult

internal class JsonRemoteConfigDataSource(
    private val jsonModule: JsonModule,
    private val jsonRemoteConfigPreferences: JsonRemoteConfigPreferences
) {

    /**
     * Returns null when nothing has been saved yet or when the saved string fails to decode.
     */
    private fun loadStoredTemplate(): TemplateJsonData? {
        return try {
            val storedTemplate = jsonRemoteConfigPreferences.getStoredTemplate() ?: return null
            val json = jsonModule.provideJson()
            json.decodeFromString(TemplateJsonData.serializer(), storedTemplate)
        } catch (e: Exception) {
            null
        }
    }

    private fun loadRemoteTemplate(remoteConfigKey: String): TemplateJsonData? {
        return try {
            val remoteTemplate = RemoteConfigFacade.getString(remoteConfigKey)

            val json = jsonModule.provideJson()
            val templateJsonData = json.decodeFromString(TemplateJsonData.serializer(), remoteTemplate)
            // Saving after the decode means an undecodable remote value never overwrites the last
            // good cached copy.
            jsonRemoteConfigPreferences.saveTemplate(remoteTemplate)

            templateJsonData
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getTemplateJsonFromRemoteConfig(remoteConfigKey: String): TemplateJsonResult {
        return withContext(Dispatchers.IO) {

            loadRemoteTemplate(remoteConfigKey)?.let {
                return@withContext TemplateJsonResult.Success(it)
            }

            loadStoredTemplate()?.let {
                return@withContext TemplateJsonResult.Success(it)
            }

            // Reached whenever neither source yields a decodable template, which includes decode
            // failures as well as empty values.
            TemplateJsonResult.Error(Throwable("Remote Config home page template is empty."))
        }
    }

    suspend fun getTemplateJson(remoteConfigKey: String): TemplateJsonResult {
        return getTemplateJsonFromRemoteConfig(remoteConfigKey)
    }
}

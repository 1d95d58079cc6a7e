/*
 * Reads a template JSON file from the app's assets and decodes it into TemplateJsonDataModel using
 * the Json instance held by jsonModule. getJsonData runs the read and the decode together and
 * wraps the outcome in DataResult.
 */
package com.elvalia.homepagelib.template.internal.json.datasource.asset

import android.content.Context
import android.content.res.AssetManager
import com.elvalia.homepagelib.template.internal.json.JsonModule
import com.elvalia.homepagelib.template.internal.json.datasource.common.model.TemplateJsonDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.DataResult

internal class JsonAssetDataSource(
    private val appContext: Context,
    private val jsonModule: JsonModule
) {

    suspend fun getJsonData(
        assetFileName: String
    ): DataResult<TemplateJsonDataModel> {
        // Reading an asset blocks, so both steps run on the IO dispatcher instead of on the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                val assetText = readAssetText(appContext.assets, assetFileName)
                val response = jsonModule.json.decodeFromString(
                    deserializer = TemplateJsonDataModel.serializer(),
                    string = assetText
                )
                DataResult.Success(response)
            } catch (exception: Exception) {
                DataResult.Failure(exception)
            }
        }
    }

    private fun readAssetText(assetManager: AssetManager, fileName: String): String {
        // Reads the whole file into one string, and use closes the reader even when reading
        // throws.
        assetManager.open(fileName).bufferedReader().use { reader ->
            return reader.readText()
        }
    }
}

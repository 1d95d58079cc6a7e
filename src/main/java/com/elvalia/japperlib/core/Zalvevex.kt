package com.elvalia.japperlib.core

import android.content.Context
import app.json.converter.JsonConverter
import app.json.reader.AssetJsonReader
import app.resource.ResourceCombiner
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filebox.core.FileBoxRequest
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.japperlib.data.exceptions.UncompatibleJsonTypeException
import com.google.gson.Gson
import io.reactivex.Observable
import resource.DataResource
import java.io.File

/**
 * Loads a catalogue from its bundled asset JSON and its remote JSON (downloaded and cached through
 * FileBox) and combines the two with the request's mapper.
 */
class Zalvevex private constructor(
    context: Context,
    private val fileBox: FileBox,
    gson: Gson
) {

    private val jsonConverter = JsonConverter(gson)
    private val assetJsonReader = AssetJsonReader(context, jsonConverter)

    fun <JsonModel, DataModel> fetch(
        request: ZalvevexRequest<JsonModel, DataModel>
    ): Observable<DataResource<DataModel>> {
        // The asset read and the remote download run as separate streams, and the request's mapper
        // combines their resources.
        return ResourceCombiner.combine(
            assetJsonReader.readJson(request.assetJsonPath, request.jsonClass),
            readRemoteJson(request.remoteJsonPath, request.jsonClass),
            request.combineMapper
        )
    }

    /**
     * Zalvevex keeps nothing in memory between fetches: the remote JSON lives in FileBox, the asset
     * in the app, so there is nothing here to clear.
     */
    fun clearCache() {
    }

    /**
     * Stops the FileBox that the remote catalogues are read through from syncing; loads still work.
     */
    fun destroy() {
        fileBox.destroy()
    }

    private fun <JsonModel> readRemoteJson(
        remoteJsonPath: String,
        jsonClass: Class<JsonModel>
    ): Observable<DataResource<JsonModel>> {
        // Started and Downloading both map to loading. Only Completed reads the cached file.
        return fileBox.get(FileBoxRequest(remoteJsonPath))
            .toObservable()
            .map<DataResource<JsonModel>> { response ->
                when (response) {
                    is FileBoxResponse.Started,
                    is FileBoxResponse.Downloading -> DataResource.loading(null)
                    is FileBoxResponse.Completed -> {
                        // The cached file is read whole into memory as text.
                        val json = File(response.record.filePath).readText()
                        // A null parse result becomes an UncompatibleJsonTypeException error,
                        // never a success holding null.
                        val jsonModel: JsonModel? = jsonConverter.fromJson(json, jsonClass)
                        if (jsonModel == null) DataResource.error(null, UncompatibleJsonTypeException())
                        else DataResource.success(jsonModel)
                    }
                    is FileBoxResponse.Error -> DataResource.error(null, response.throwable)
                }
            }
            .onErrorReturn { DataResource.error(null, it) }
    }

    class Builder(context: Context) {
        /**
         * The builder keeps the application context, so the loader holds no activity.
         */
        private val appContext = context.applicationContext
        private var fileBox: FileBox? = null
        private var gson: Gson? = null

        fun fileBox(fileBox: FileBox) = apply { this.fileBox = fileBox }

        fun gson(gson: Gson) = apply { this.gson = gson }

        /**
         * Unset parts fall back to a FileBox with the default config and a plain Gson.
         */
        fun build() = Zalvevex(
            appContext,
            fileBox ?: FileBoxProvider.create(appContext, FileBoxConfig.createDefault()),
            gson ?: Gson()
        )
    }
}

/*
 * Reads a JSON file from the app's assets and converts it into a model, reporting progress as an
 * Observable of DataResource states. readJson first emits a loading state, then checks the
 * extension, reads the asset text and converts it with the injected converter. Each failed check
 * emits an error resource with a specific exception and completes, and a successful conversion
 * emits the model and completes. The check helpers keep no state and act only on the emitter
 * passed to them.
 */
package app.json.reader

import android.content.Context
import android.content.res.AssetManager
import app.json.converter.JsonConverter
import resource.DataResource
import com.elvalia.japperlib.data.exceptions.EmptyJsonException
import com.elvalia.japperlib.data.exceptions.InvalidJsonFileException
import com.elvalia.japperlib.data.exceptions.JsonReadException
import com.elvalia.japperlib.data.exceptions.UncompatibleJsonTypeException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.IOException
import java.io.InputStream

class AssetJsonReader(appContext: Context, private val gsonConverter: JsonConverter) {

    fun prepare() {
    }

    private val assets: AssetManager = appContext.assets

    fun <JsonModel> readJson(jsonPath: String, classType: Class<JsonModel>): Observable<DataResource<JsonModel>> = Observable.create {

        it.onNext(DataResource.loading(null))

        checkJsonExtension(it, jsonPath)

        val jsonData = readAssetText(jsonPath)

        // A null text means opening or reading the asset threw, and an empty text means nothing
        // was read, so checkJsonReadable reports each case with its own exception.
        if (jsonData.isNullOrEmpty()) {
            checkJsonReadable(it, jsonData, jsonPath)
        } else {
            val jsonModel: JsonModel? = gsonConverter.fromJson(jsonData, classType)

            // A null result means the text could not be mapped onto classType, which
            // checkModelNotNull reports as an incompatible type.
            if (jsonModel == null) {
                checkModelNotNull(it, jsonModel)
            } else {
                it.onNext(DataResource.success(jsonModel))
                it.onComplete()
            }
        }
    }

    /**
     * Returns the asset's bytes decoded as UTF-8, or null when opening or reading throws an
     * IOException.
     */
    private fun readAssetText(path: String): String? {
        try {
            // Open an input stream to the assets folder
            val inputStream: InputStream = assets.open(path)

            // Read the file's content into a byte array
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()

            // Convert the byte array to a string using UTF-8 encoding
            return String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            // Handle any errors (file not found, etc.)
            e.printStackTrace()
            return null
        }
    }

    private fun <JsonModel> checkJsonReadable(it: ObservableEmitter<DataResource<JsonModel>>, s: String?, jsonPath: String) {
        if (s == null) {
            it.onNext(DataResource.error(null, JsonReadException(jsonPath)))
            it.onComplete()
        } else if (s.isEmpty()) {
            it.onNext(DataResource.error(null, EmptyJsonException(jsonPath)))
            it.onComplete()
        }
    }

    private fun <JsonModel> checkModelNotNull(it: ObservableEmitter<DataResource<JsonModel>>, jsonModel: JsonModel?) {
        if (jsonModel == null) {
            it.onNext(DataResource.error(null, UncompatibleJsonTypeException()))
            it.onComplete()
        }
    }

    /**
     * The suffix check is exact and case-sensitive, so data.json passes while data.JSON or
     * data.json.gz emits InvalidJsonFileException.
     */
    private fun <JsonModel> checkJsonExtension(it: ObservableEmitter<DataResource<JsonModel>>, jsonPath: String) {
        if (!jsonPath.endsWith(".json")) {
            it.onNext(DataResource.error(null, InvalidJsonFileException(jsonPath)))
            it.onComplete()
        }
    }
}

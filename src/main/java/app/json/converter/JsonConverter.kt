package app.json.converter

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Reads JSON text into a model with Gson; text that does not map to the class gives null.
 */
class JsonConverter(private val gson: Gson) {

    /**
     * Malformed text also gives null, since Gson's syntax errors extend JsonParseException; empty
     * text gives null too.
     */
    fun <JsonModel> fromJson(json: String, classType: Class<JsonModel>): JsonModel? {
        return try {
            gson.fromJson(json, classType)
        } catch (exception: JsonParseException) {
            null
        }
    }
}

package com.elvalia.payboxlib.api.inapp.datasource.local

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Serializer for [InAppProductVerifyLookUpData].
 */
internal class InAppProductVerifyLookUpDataSerializer : Serializer<InAppProductVerifyLookUpData> {

    /**
     * Default value if serialized not found.
     */
    override val defaultValue: InAppProductVerifyLookUpData =
        InAppProductVerifyLookUpData()

    /**
     * Read object from input stream.
     * It uses json serialization.
     */
    override suspend fun readFrom(input: InputStream): InAppProductVerifyLookUpData {
        // Only SerializationException is caught; I/O errors while reading still propagate to the
        // caller.
        return try {
            // The whole stream is read into memory and decoded as UTF-8 before JSON parsing.
            Json.decodeFromString(InAppProductVerifyLookUpData.serializer(), input.readBytes().decodeToString())
        } catch (ex: SerializationException) {
            // Malformed stored JSON falls back to the default with a null map, so a corrupt file
            // reads as empty instead of failing.
            defaultValue
        }
    }

    /**
     * Write object to output stream.
     * It uses json serialization.
     */
    override suspend fun writeTo(data: InAppProductVerifyLookUpData, output: OutputStream) {
        // Writing to the stream blocks, so it runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            output.write(
                Json.encodeToString(InAppProductVerifyLookUpData.serializer(), data).encodeToByteArray(),
            )
        }
    }
}

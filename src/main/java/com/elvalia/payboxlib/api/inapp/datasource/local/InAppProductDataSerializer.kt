/*
 * Turns InAppProductData into JSON bytes and back for DataStore, so the sealed subtype survives a
 * round trip. Reading falls back to the empty NotVerified value when the content doesn't parse.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class InAppProductDataSerializer : Serializer<InAppProductData> {

    override val defaultValue: InAppProductData = InAppProductData.empty()

    override suspend fun readFrom(input: InputStream): InAppProductData {
        return try {
            // Reads the whole stream into one string first, and only SerializationException is
            // caught, so other errors reach the caller.
            Json.decodeFromString(deserializer = InAppProductData.serializer(), string = input.readBytes().decodeToString())
        } catch (serialization: SerializationException) {
            defaultValue
        }
    }

    override suspend fun writeTo(t: InAppProductData, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(
                Json.encodeToString(
                    serializer = InAppProductData.serializer(),
                    value = t
                ).toByteArray()
            )
        }
    }
}

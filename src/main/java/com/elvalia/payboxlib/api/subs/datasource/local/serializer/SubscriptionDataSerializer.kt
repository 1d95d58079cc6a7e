/*
 * Converts SubscriptionData to and from UTF-8 JSON text for an androidx DataStore, which calls
 * readFrom when it loads the file and writeTo when it saves it.
 */
package com.elvalia.payboxlib.api.subs.datasource.local.serializer

import androidx.datastore.core.Serializer
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class SubscriptionDataSerializer : Serializer<SubscriptionData> {

    /**
     * DataStore uses this when no file exists yet, and readFrom returns it when decoding fails.
     */
    override val defaultValue: SubscriptionData = SubscriptionData.createEmpty()

    override suspend fun readFrom(input: InputStream): SubscriptionData {
        return try {
            // The whole stream is read into memory before decoding, and only
            // SerializationException is caught, so I/O errors still reach DataStore.
            Json.decodeFromString(SubscriptionData.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            // Unreadable stored data falls back to the default value
            defaultValue
        }
    }

    override suspend fun writeTo(t: SubscriptionData, output: OutputStream) {
        // Encoding and the blocking write both run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            output.write(
                Json.encodeToString(SubscriptionData.serializer(), t).encodeToByteArray()
            )
        }
    }
}

/*
 * Stores SubscriptionVerifyLookUpData in an androidx DataStore as UTF-8 JSON text. readFrom turns
 * the saved bytes back into the object, and writeTo saves it.
 */
package com.elvalia.payboxlib.api.subs.datasource.local.serializer

import androidx.datastore.core.Serializer
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionVerifyLookUpData
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class SubscriptionVerifyLookUpDataSerializer : Serializer<SubscriptionVerifyLookUpData> {

    /**
     * Built with the constructor's defaults. DataStore uses it before anything has been saved, and
     * readFrom returns it for undecodable content.
     */
    override val defaultValue: SubscriptionVerifyLookUpData = SubscriptionVerifyLookUpData()

    override suspend fun readFrom(input: InputStream): SubscriptionVerifyLookUpData {
        return try {
            // Only malformed JSON is replaced by the default. An IOException from readBytes
            // propagates to DataStore unchanged.
            Json.decodeFromString(SubscriptionVerifyLookUpData.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            // Unreadable stored data falls back to the default value
            defaultValue
        }
    }

    override suspend fun writeTo(t: SubscriptionVerifyLookUpData, output: OutputStream) {
        // The JSON string is encoded to bytes and written on the IO dispatcher.
        withContext(Dispatchers.IO) {
            output.write(
                Json.encodeToString(SubscriptionVerifyLookUpData.serializer(), t).encodeToByteArray()
            )
        }
    }
}

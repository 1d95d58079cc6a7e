/*
 * Stores the verify map as JSON text, turned into UTF-8 bytes and then encrypted. Reading reverses
 * these steps.
 */
package com.elvalia.payboxlib.api.subs.datasource.local.serializer

import androidx.datastore.core.Serializer
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionVerifyLookUpData
import crypto.Encryptor
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.json.Json

/**
 * DataStore serializer for the older, encrypted verify lookup record (JSON encrypted by [encryptor]); a record that
 * cannot be read gives the empty default.
 */
class EncryptedVerifyLookUpDataSerializer(private val encryptor: Encryptor) : Serializer<SubscriptionVerifyLookUpData> {

    override val defaultValue: SubscriptionVerifyLookUpData = SubscriptionVerifyLookUpData()

    override suspend fun readFrom(input: InputStream): SubscriptionVerifyLookUpData {
        return try {
            val bytes = input.readBytes()
            // An empty file, as on the first read, gives the empty map without calling decrypt.
            if (bytes.isEmpty()) defaultValue
            else Json.decodeFromString(SubscriptionVerifyLookUpData.serializer(), encryptor.decrypt(bytes).decodeToString())
        } catch (e: Exception) {
            // Any exception, such as a decrypt failure or bad JSON, gives the default, so a
            // corrupt record reads as no token verified.
            defaultValue
        }
    }

    override suspend fun writeTo(t: SubscriptionVerifyLookUpData, output: OutputStream) {
        // Unlike readFrom, errors from encrypt or from the stream are not caught here and reach
        // DataStore's caller.
        output.write(encryptor.encrypt(Json.encodeToString(SubscriptionVerifyLookUpData.serializer(), t).encodeToByteArray()))
    }
}

/*
 * Keeps subscription data and a per-purchase-token verified flag in Jetpack DataStore files under
 * the application context. Subscription data is read once or observed as a Flow, and each save
 * replaces it whole. Verified flags live in a plain store. On construction, a coroutine launched
 * in the given scope copies flags from an encrypted store into the plain store and then empties
 * the encrypted one, passing any failure to the optional error listener. Because that migration
 * runs asynchronously, an early isVerified call may not yet see migrated tokens.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.elvalia.payboxlib.api.subs.datasource.local.serializer.EncryptedVerifyLookUpDataSerializer
import com.elvalia.payboxlib.api.subs.datasource.local.serializer.SubscriptionDataSerializer
import com.elvalia.payboxlib.api.subs.datasource.local.serializer.SubscriptionVerifyLookUpDataSerializer
import crypto.Encryptor
import listener.ErrorListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SubscriptionLocalDataSource(
    private val applicationContext: Context,
    private val coroutineScope: CoroutineScope,
    private val errorListener: ErrorListener?
) {

    private val subscriptionSerializer = SubscriptionDataSerializer()

    /**
     * The file name fixes where this data lives on disk, so renaming it would leave previously
     * saved subscription data unread.
     */
    private val Context.subscriptionDataStore: DataStore<SubscriptionData> by dataStore(
        fileName = "subs_data_file_plain_v2.json",
        serializer = subscriptionSerializer
    )

    private val encryptor = Encryptor()
    private val encryptedVerifyLookUpSerializer = EncryptedVerifyLookUpDataSerializer(
        encryptor
    )
    private val verifyLookUpSerializer = SubscriptionVerifyLookUpDataSerializer()

    /**
     * Read through the Encryptor-backed serializer and used only as the migration source.
     */
    private val Context.verifyLookUpEncryptedDataStore: DataStore<SubscriptionVerifyLookUpData> by dataStore(
        fileName = "verify_lookup_file.json",
        serializer = encryptedVerifyLookUpSerializer
    )

    private val Context.verifyLookUpDataStore: DataStore<SubscriptionVerifyLookUpData> by dataStore(
        fileName = "verify_lookup_file_plain_v2.json",
        serializer = verifyLookUpSerializer
    )

    suspend fun getSubscriptionData(): SubscriptionData? {
        return applicationContext.subscriptionDataStore.data.first()
    }

    fun getSubscriptionDataFlow(): Flow<SubscriptionData?> {
        return applicationContext.subscriptionDataStore.data
    }

    /**
     * Initializers run in declaration order, so the data store delegates declared above already
     * exist when the migration is launched.
     */
    init {
        coroutineScope.launch {
            migrateVerifyLookUp()
        }
    }

    suspend fun isVerified(purchaseToken: String): Boolean {
        val verifyData = applicationContext.verifyLookUpDataStore.data.first()
        // Tokens missing from the map count as unverified.
        return verifyData.verifyMap[purchaseToken] ?: false
    }

    // Moves verified tokens from the encrypted store into the plain store, then clears the encrypted store.
    private suspend fun migrateVerifyLookUp() {
        try {
            val verifyDataToBeMigrated = applicationContext.verifyLookUpEncryptedDataStore.data.first()
            if (verifyDataToBeMigrated.verifyMap.isEmpty()) {
                return
            }

            // Migrated entries overwrite plain entries with the same token: plain {a:true} merged
            // with encrypted {a:false, b:true} gives {a:false, b:true}.
            applicationContext.verifyLookUpDataStore.updateData {
                val verifyMap = it.verifyMap.toMutableMap()

                for (entry in verifyDataToBeMigrated.verifyMap) {
                    verifyMap[entry.key] = entry.value
                }

                SubscriptionVerifyLookUpData(
                    verifyMap = verifyMap
                )
            }

            // The encrypted store is cleared only after the merge is written, so a failed merge
            // leaves its data for the next construction to retry.
            applicationContext.verifyLookUpEncryptedDataStore.updateData {
                SubscriptionVerifyLookUpData(mapOf())
            }
        } catch (exception: Exception) {
            // With no listener set, the failure is dropped silently.
            errorListener?.onError(exception)
        }
    }


    suspend fun saveSubscriptionData(subscriptionData: SubscriptionData) {
        // The current value is ignored, so no fields are merged.
        applicationContext.subscriptionDataStore.updateData {
            subscriptionData
        }
    }

    suspend fun verifySubscription(purchaseToken: String): SubscriptionVerifyLookUpData {
        // The stored map is copied rather than mutated, and the updated value is returned;
        // repeating a token just sets it to true again.
        return applicationContext.verifyLookUpDataStore.updateData {
            val verifyMap = it.verifyMap.toMutableMap()
            verifyMap[purchaseToken] = true
            SubscriptionVerifyLookUpData(
                verifyMap = verifyMap
            )
        }
    }

}

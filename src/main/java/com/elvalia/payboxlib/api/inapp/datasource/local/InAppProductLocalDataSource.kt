/*
 * Keeps two DataStore JSON files. One holds the latest InAppProductData, and the other is a lookup
 * with the product id and token of the last product given to verifyInAppProduct.
 * saveInAppProductData and the read methods use the first file, while isInAppProductVerified
 * checks a token against the second, so a token counts as verified only after verifyInAppProduct
 * stores it.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class InAppProductLocalDataSource(applicationContext: Context) {

    private val context = applicationContext
    private val dataSerializer = InAppProductDataSerializer()
    private val verifiedLookUpSerializer = InAppProductVerifyLookUpDataSerializer()

    private val Context.inAppProductDataStore: DataStore<InAppProductData> by dataStore(
        fileName = "in_app_data_file_v2.json",
        serializer = dataSerializer
    )

    private val Context.inAppProductVerifiedLookUpDataStore: DataStore<InAppProductVerifyLookUpData> by dataStore(
        fileName = "in_app_verified_data_file.json",
        serializer = verifiedLookUpSerializer
    )


    suspend fun readInAppProductData(): InAppProductData {
        return context.inAppProductDataStore.data
            .first()//TODO need to catch io exception
    }

    /**
     * Emits the stored value, then emits it again on each later update.
     */
    fun getInAppProductDataFlow(): Flow<InAppProductData> {
        return context.inAppProductDataStore.data
    }

    suspend fun getVerifiedLookUpData() =
        context.inAppProductVerifiedLookUpDataStore.data.first()

    /**
     * True only for the token that verifyInAppProduct wrote most recently, because the lookup
     * keeps a single entry.
     */
    suspend fun isInAppProductVerified(purchaseToken: String): Boolean {
        return getVerifiedLookUpData().token == purchaseToken
    }

    suspend fun saveInAppProductData(inAppProductData: InAppProductData) {
        // Replaces the stored value outright and ignores the current contents.
        context.inAppProductDataStore.updateData {
            inAppProductData
        }
    }

    suspend fun verifyInAppProduct(inAppProductData: InAppProductData.Verified) {
        context.inAppProductVerifiedLookUpDataStore.updateData {
            InAppProductVerifyLookUpData(
                productId = inAppProductData.inAppProduct.productId,
                token = inAppProductData.inAppProduct.purchaseToken
            )
        }
    }
}

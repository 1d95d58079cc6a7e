/*
 * Keeps the store's product ID and free-trial period in private shared preferences: addProduct
 * writes both, getFreeTrialPeriod reads the period back, and resetPreferences removes everything.
 */
package freetrial

import android.content.Context
import com.android.billingclient.api.SkuDetails

/**
 * The free trial the app's yearly plan offers, as the store last described it.
 */
class FreeTrialPreferences(context: Context) {

    private val preferences = context.applicationContext.getSharedPreferences("free_trial_preferences", Context.MODE_PRIVATE)

    /**
     * Each call overwrites the values of the previous product, so only the last one stays; apply
     * writes the change asynchronously.
     */
    fun addProduct(details: SkuDetails) {
        preferences.edit()
            .putString(KEY_PRODUCT_ID, details.sku)
            .putString(KEY_FREE_TRIAL_PERIOD, details.freeTrialPeriod)
            .apply()
    }

    /**
     * Null when nothing has been saved, or after resetPreferences.
     */
    fun getFreeTrialPeriod(): String? = preferences.getString(KEY_FREE_TRIAL_PERIOD, null)

    fun resetPreferences() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val KEY_PRODUCT_ID = "product_id"
        private const val KEY_FREE_TRIAL_PERIOD = "free_trial_period"
    }
}

package preferences

import android.content.Context
import config.AppVersionProvider

/**
 * The "is subscribed" flag as billing last reported it; it is also the app's PRO state.
 */
object PreferenceHelper {

    private const val PREFERENCES = "billing_preferences"
    private const val KEY_SUBSCRIPTION_PURCHASED = "subscription_purchased"

    @JvmStatic
    fun setSubscriptionPurchased(context: Context, purchased: Boolean) {
        // apply updates memory at once and writes to disk later, so the getter below sees the new
        // value straight away.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_SUBSCRIPTION_PURCHASED, purchased)
            .apply()
        // The PRO state is set from the same flag, so the two change together.
        AppVersionProvider.proStatus(context).setPro(purchased)
    }

    @JvmStatic
    fun isSubscriptionPurchased(context: Context): Boolean =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_SUBSCRIPTION_PURCHASED, false)
}

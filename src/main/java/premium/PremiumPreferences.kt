package premium

import android.content.Context

/**
 * PayBox's premium flag: whether the user's subscription, as PayBox last stored it, is valid.
 */
object PremiumPreferences {
    private const val PREFERENCES = "paybox_premium"
    private const val KEY_PREMIUM_USER = "premium_user"

    fun setPremiumUser(context: Context, isPremium: Boolean) {
        // apply updates memory at once and writes to disk later; a crash in between can lose the
        // write.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_PREMIUM_USER, isPremium)
            .apply()
    }
}

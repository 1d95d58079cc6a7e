package reminder

import android.content.Context
import config.AppVersionProvider

/**
 * The free-trial reminder is only worth showing while the user still holds the (trial) subscription.
 */
object ReminderCondition {
    /**
     * Gives the same answer as the premium check, whatever makes the user premium.
     */
    fun isMet(context: Context): Boolean = AppVersionProvider.isPremium(context)
}

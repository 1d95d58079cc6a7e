/*
 * Opens the store's subscription management page, narrowed to this app's package, in a viewer app.
 */
package pa

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The store's subscription management page for this app.
 */
object SubscriptionHelper {

    fun openManageSubscription(context: Context) {
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=" + context.packageName)
        // The new-task flag lets a non-activity context start the activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/*
 * Initializes the default FirebaseApp with the given context, then exposes the FirebaseAnalytics
 * instance bound to the application context.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import net.elvalia.analyticslib.eventbox.Reporter

internal class FirebaseAnalyticsHolder(
    context: Context,
    private val reporter: Reporter.ReporterData.EmptyReporterData
) {
    val analytics: FirebaseAnalytics

    init {
        // Runs before getInstance so that a default Firebase app already exists.
        FirebaseApp.initializeApp(context)

        analytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }
}

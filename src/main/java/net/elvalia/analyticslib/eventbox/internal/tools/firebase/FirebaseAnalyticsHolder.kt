package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import net.elvalia.analyticslib.eventbox.Reporter
import o7.f_2

internal class FirebaseAnalyticsHolder(
    context: Context,
    private val reporter: Reporter.ReporterData.EmptyReporterData
) {
    val analytics: FirebaseAnalytics

    init {
        f_2.q(context)

        // Uses the application context so the instance does not hold an activity or other
        // short-lived context.
        analytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }
}

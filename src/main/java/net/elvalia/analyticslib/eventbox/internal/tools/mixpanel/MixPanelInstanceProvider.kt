/*
 * Lazily creates one Mixpanel instance for the reporter's token on first read, and identifies it
 * with that instance's own distinct id.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.mixpanel

import android.content.Context
import com.mixpanel.android.mpmetrics.MixpanelAPI
import net.elvalia.analyticslib.eventbox.Reporter

internal class MixPanelInstanceProvider(
    context: Context,
    reporter: Reporter.ReporterData.MixPanelReporterData
) {
    val mixpanel by lazy {
        MixpanelAPI.getInstance(
            context,
            reporter.token,
            true
        ).apply {
            identify(distinctId)
        }
    }
}

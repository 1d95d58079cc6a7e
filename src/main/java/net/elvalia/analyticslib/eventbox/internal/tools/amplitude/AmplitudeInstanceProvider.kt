package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import net.elvalia.analyticslib.eventbox.Reporter

/**
 * Holds the Amplitude client for the reporter's token; built on first use, then the same client every time.
 */
class AmplitudeInstanceProvider(
    context: Context,
    private val reporterData: Reporter.ReporterData.AmplitudeReporterData
) {
    /**
     * Only the application context is kept, so the client never holds a passed-in Activity.
     */
    private val appContext = context.applicationContext

    /**
     * lazy's default lock means concurrent first calls build only one client.
     */
    private val amplitude by lazy {
        Amplitude(Configuration(apiKey = reporterData.token, context = appContext))
    }

    fun provide(): Amplitude = amplitude
}

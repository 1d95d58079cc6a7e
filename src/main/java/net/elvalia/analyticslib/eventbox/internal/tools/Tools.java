package net.elvalia.analyticslib.eventbox.internal.tools;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import net.elvalia.analyticslib.eventbox.Reporter;
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeInstanceProvider;
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseAnalyticsHolder;
import net.elvalia.analyticslib.eventbox.internal.tools.mixpanel.MixPanelInstanceProvider;

/**
 * Controller for analytics tool dependencies like Firebase and Amplitude.
 */
public final class Tools {

    public Tools() {
    }

    // FirebaseAnalytics instance holder, null indicates uninitialized
    public FirebaseAnalyticsHolder firebaseAnalytics;

    // ReadyState as a StateFlow for observable ready state
    public final MutableStateFlow<Boolean> readyState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Read-only view of readyState; it starts false and initialize() sets it true.
     */
    public final StateFlow<Boolean> ready = readyState;

    // AmplitudeProvider holder
    public AmplitudeInstanceProvider amplitudeProvider;

    // MixPanelInstanceProvider holder
    public MixPanelInstanceProvider mixPanelInstanceProvider;

    /**
     * Initialize analytics tools with the given reporters.
     * 
     * @param context   The application context
     * @param reporters List of reporters to initialize
     * @param continuation Coroutine continuation for suspending function
     * @return Unit result when initialization is complete
     */
    public Object initialize(Context context,
                                       List<Reporter> reporters,
                                       Continuation<? super Unit> continuation) {
        // Each tool is created at most once, so duplicate reporter data of one kind is ignored and
        // the first entry wins. Calling initialize again keeps existing holders.
        for (Reporter reporter : reporters) {
            Reporter.ReporterData reporterData = reporter.getReporterData();

            // EmptyReporterData is what creates the Firebase holder.
            if (reporterData instanceof Reporter.ReporterData.EmptyReporterData) {
                if (this.firebaseAnalytics == null) {
                    this.firebaseAnalytics = new FirebaseAnalyticsHolder(context, (Reporter.ReporterData.EmptyReporterData) reporter.getReporterData());
                }
            } else if (reporterData instanceof Reporter.ReporterData.AmplitudeReporterData) {
                if (amplitudeProvider == null) {
                    amplitudeProvider = new AmplitudeInstanceProvider(context, (Reporter.ReporterData.AmplitudeReporterData) reporter.getReporterData());
                }
            } else if (reporterData instanceof Reporter.ReporterData.MixPanelReporterData) {
                if (mixPanelInstanceProvider == null) {
                    mixPanelInstanceProvider = new MixPanelInstanceProvider(context, (Reporter.ReporterData.MixPanelReporterData) reporter.getReporterData());
                }
            } else if (reporterData instanceof Reporter.ReporterData.SecondaryReporterData) {
                // Nothing to initialize for this reporter
            }
        }
        // Notify readiness
        readyState.setValue(true);
        return Unit.INSTANCE;
    }

    /**
     * Gets the Amplitude provider.
     * Throws IllegalStateException if tools are not initialized.
     */
    public AmplitudeInstanceProvider getAmplitudeProvider() {
        // Copied to a local so the null check and the return see the same value.
        AmplitudeInstanceProvider provider = amplitudeProvider;
        if (provider == null) {
            throw new IllegalStateException("Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()");
        }
        return provider;
    }

    /**
     * Gets the FirebaseAnalytics holder.
     * Throws IllegalStateException if tools are not initialized.
     */
    public FirebaseAnalyticsHolder getFirebaseAnalytics() {
        // Copied to a local so the null check and the return see the same value.
        FirebaseAnalyticsHolder firebaseAnalyticsHolder = firebaseAnalytics;
        if (firebaseAnalyticsHolder == null) {
            throw new IllegalStateException("FirebaseAnalytics is null. Did you forget to initialize Tools?");
        }
        return firebaseAnalyticsHolder;
    }

    /**
     * Exposes readiness as a flow observable by clients.
     * Readiness changes once initialize() is called.
     */
    public StateFlow<Boolean> getReady() {
        return ready;
    }
}

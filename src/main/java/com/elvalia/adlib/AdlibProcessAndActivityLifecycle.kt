package com.elvalia.adlib

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * This class is responsible for managing the activity lifecycle of the application.
 *
 * @property application The application instance.
 * @property appRecentlyForegrounded A callback to be invoked when the app is recently foregrounded.
 */
class AdlibProcessAndActivityLifecycle(
    application: Application,
    private val appRecentlyForegrounded: (activity: Activity) -> Unit
) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Matching is by substring of the canonical class name, so any activity in these packages is
     * treated as an SDK screen.
     */
    companion object {
        // activities of billing and ad SDKs, ignored when tracking the app's own activities.
        private val FILTER_ACTIVITIES = arrayListOf(
            "com.android.billingclient",
            "com.google.android",
            "com.bytedance.sdk.openadsdk",
            "com.applovin."
        )
    }

    init {
        // register activity lifecycle callbacks
        application.registerActivityLifecycleCallbacks(this)

        // register as process lifecycle observer for listening background event.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private enum class ActivityState {
        STABLE, RECENTLY_BACKGROUND
    }

    private var activityState: ActivityState = ActivityState.STABLE
    private var lastActivityName = ""

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // ProcessLifecycleOwner reports ON_STOP only after every activity has stopped, so
        // switching between the app's own activities does not set this state.
        activityState = ActivityState.RECENTLY_BACKGROUND
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // Anonymous and local classes have no canonical name and are ignored.
        val activityName = activity.javaClass.canonicalName ?: return

        // Resuming from an SDK activity does not count as the app coming back to the foreground.
        if (FILTER_ACTIVITIES.any { activityName.contains(it) }) {

            // Returning from an SDK screen must not trigger an interstitial or an app open ad, so
            // the background state is also cleared.
            AdManager.canShowInterstitial = false

            // reset state
            activityState = ActivityState.STABLE
        } else {
            /**
             * The activity was paused and resumed without being stopped in between,
             * so a system dialog was shown over it.
             */
            if (lastActivityName == activityName) {
                lastActivityName = ""
                AdManager.systemDialogAppeared = true
            }

            // Only the first non-SDK resume after the process stopped counts as a return to the
            // foreground, and that resume also blocks the next interstitial.
            if (activityState == ActivityState.RECENTLY_BACKGROUND) {
                activityState = ActivityState.STABLE
                AdManager.canShowInterstitial = false

                appRecentlyForegrounded(activity)
            } else {
                AdManager.canShowInterstitial = true
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val activityName = activity.javaClass.canonicalName ?: return

        if (FILTER_ACTIVITIES.any { activityName.contains(it) }) return

        /**
         * Remember the paused activity; if it resumes without being stopped,
         * a system dialog was shown over it.
         */
        lastActivityName = activityName
    }

    override fun onActivityStopped(activity: Activity) {
        val activityName = activity.javaClass.canonicalName ?: return

        if (FILTER_ACTIVITIES.any { activityName.contains(it) }) return

        /**
         * The paused activity was really stopped, so no system dialog was involved.
         */
        if (lastActivityName == activityName) {
            lastActivityName = ""
            AdManager.systemDialogAppeared = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }
}

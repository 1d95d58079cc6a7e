/*
 * Base splash screen that plays a Lottie animation while the app-open ad loads, then opens the
 * subclass's nextActivityClass. onCreate seeds a state flow at IDLE, has the ad library's states
 * mapped into it and launches coroutines that react to it. showAppOpenAdOrNavigate either shows
 * the ad or goes through navigateToMainWithDelayIfNeed. That method keeps the splash up for at
 * least five seconds from startTimeMillis before navigateToMain runs.
 */
package com.elvalia.splashactivity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.elvalia.adlib.AdSettings
import com.elvalia.dialogslib.forceupdate.ForceUpdateChecker
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox

abstract class PhotoLibSplashActivity : AppCompatActivity() {

    /**
     * Set when the instance is constructed, so the five-second minimum is measured from here.
     */
    var startTimeMillis = System.currentTimeMillis()

    abstract val nextActivityClass: Class<*>

    var lottieAnimationView: LottieAnimationView? = null

    /**
     * Shows the Lottie splash, follows the app-open ad's load states (Closure3 waits for them with
     * its timeouts) and its show states (Closure4), and preloads the ad on a fresh launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        // Starts at IDLE until the collector maps a loaded or failed ad state into it.
        val adStateFlow = MutableStateFlow(AdState.IDLE)
        lifecycleScope.launch { collectAdStates(adStateFlow) }
        lifecycleScope.launch(block = PhotoLibSplashActivityOnCreateClosure3(this, adStateFlow))
        lifecycleScope.launch(block = PhotoLibSplashActivityOnCreateClosure4(this))
        // Preload only on a fresh launch, not when the splash is brought back with
        // FLAG_ACTIVITY_CLEAR_TOP.
        if (isNotClearTop()) {
            PreloadAdAction()
        }
    }

    enum class AdState {
        IDLE,
        LOADED,
        FAILED_TO_LOAD
    }

    fun navigateToMain(splashShowed: Boolean = true, appOpenShowed: Boolean) {
        lifecycleScope.launch {
            // Runs the block only once the activity is resumed, so a navigation requested while
            // paused waits for the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val mainActivityIntent = Intent(this@PhotoLibSplashActivity, nextActivityClass)
                // Edit and send requests forward their extras, action and data, so the next screen
                // receives the shared content.
                if (intent?.action == Intent.ACTION_EDIT || intent?.action == Intent.ACTION_SEND) {
                    val requestImageUriBundle = intent?.extras
                    if (requestImageUriBundle != null) {
                        mainActivityIntent.putExtras(requestImageUriBundle)
                    }
                    mainActivityIntent.action = intent.action
                    mainActivityIntent.data = intent?.data
                }

                mainActivityIntent.putExtra("splashShowed", splashShowed)
                mainActivityIntent.putExtra("appOpenShowed", appOpenShowed)

                mainActivityIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(mainActivityIntent)
                finish()
                // Stop the outer launch so the block does not run again on the next resume
                if (this@launch.isActive) {
                    this@launch.cancel()
                }
            }
        }
    }

    fun navigateToMainWithDelayIfNeed(appOpenShowed: Boolean = false) {
        val currentTime = System.currentTimeMillis()
        val totalTimeSpent = currentTime - startTimeMillis
        // Minimum time in milliseconds the splash stays visible
        val secondsLoadedAfterAnimation = 5000

        // Example: 1200 ms after start, this waits 3800 ms and then navigates; at 6000 ms it
        // navigates at once.
        if (totalTimeSpent < secondsLoadedAfterAnimation) {
            lifecycleScope.launch {
                delay(secondsLoadedAfterAnimation - totalTimeSpent)
                navigateToMain(appOpenShowed = appOpenShowed)
            }
        } else {
            navigateToMain(appOpenShowed = appOpenShowed)
        }
    }

    fun isNotClearTop(): Boolean {
        // True when the launch intent lacks FLAG_ACTIVITY_CLEAR_TOP, and also when the intent is
        // null.
        return intent?.flags?.and(Intent.FLAG_ACTIVITY_CLEAR_TOP) != Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    /**
     * True only in the first session when the onboarding or session-start paywall resource flag is
     * set; otherwise false.
     */
    suspend fun shouldSkipAppOpenShow(): Boolean {

        val isOnboardingExists = resources.getBoolean(R.bool.is_onboarding_exists)
        val isPaywallExists = resources.getBoolean(R.bool.is_session_start_paywall_exists)

        val isFirstSession = EventBox.isFirstSession()
        if (isFirstSession && isOnboardingExists) {
            return true
        }
        if (isFirstSession && isPaywallExists) {
            return true
        }

        return false
    }

    override fun onBackPressed() {
        // No op
    }

    override fun onDestroy() {
        // runCatching stops a failure while clearing the Lottie cache from skipping
        // super.onDestroy.
        runCatching { LottieCompositionFactory.clearCache(this) }
        super.onDestroy()
    }

    override fun onPause() {
        // Pausing here and resuming in onResume keeps the animation from running while the screen
        // is hidden.
        lottieAnimationView?.pauseAnimation()
        super.onPause()
    }

    fun showAppOpenAdOrNavigate() {
        // A forced update skips the ad and navigates after the minimum delay, with appOpenShowed
        // false.
        if (ForceUpdateChecker.INSTANCE.isUpdateRequired()) {
            navigateToMainWithDelayIfNeed()
        } else {
            AdSettings.showAppOpenAd(this)
        }
    }

    override fun onResume() {
        super.onResume()
        lottieAnimationView?.resumeAnimation()
    }
}

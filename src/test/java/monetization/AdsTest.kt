/*
 * Robolectric tests of when ads may show. Each test sets fill flags, the purchased flag and the
 * external-launch flag, drives an activity or an ad entry point, then checks the ordered list of
 * formats recorded as shown, a callback value or a container's visibility. These flags and lists
 * sit on objects reached by type name, so they outlive a single test. idle() moves the main
 * looper's clock and also waits in real time, and backgroundAndReturn takes an activity through
 * stop and restart so the foreground-return path runs.
 */
package monetization

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.premium.ActivityHelper
import com.elvalia.adlib.AdInterstitial
import com.elvalia.adlib.AdSettings
import com.elvalia.adlib.ExitAdProvider
import com.elvalia.adlib.formats.nativead.NativeAdContent
import com.elvalia.adlib.formats.nativead.NativeAdPreLoader
import com.elvalia.adlib.model.AdConfig
import com.elvalia.mirrorfree.MirrorFreeActivity
import com.elvalia.rewardedandplusuilib.ad.RewardManager
import com.google.android.gms.ads.AdFill
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.b_2
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The app's ads: the app open ad the splash preloads shows when the app comes back to the foreground, but not
 * when the user comes back from another app the program sent them to (camera, gallery) and never to a premium
 * user, who also gets no interstitial, rewarded or exit ad.
 */
@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Runs both before and after each test, so flags left by an earlier or failed test in the same
     * process cannot change the next one's outcome.
     */
    @Before
    @After
    fun reset() {
        AdFill.fill = false
        AdFill.shown.clear()
        b_2.a_2.fill = false
        b_2.a_2.shown.clear()
        PremiumHelper.C.a().purchased = false
        ActivityHelper.isExternalActivityLaunched = false
    }

    @Test
    fun appOpenAdShowsOnReturnToTheForeground() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // commit() writes synchronously, so the value is stored before the activity below is
        // built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("inter_inter", 1).commit()
        AdFill.fill = true
        val main = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup()
        // Fill is already on when the preload starts, and idle(1) lets the load finish before the
        // first return.
        AdSettings.preloadAppOpenAd()
        idle(1)

        // Back from the gallery app: no app open ad.
        ActivityHelper.onExternalActivityLaunch()
        backgroundAndReturn(main)
        assertEquals(emptyList<String>(), AdFill.shown)

        // A premium user gets none either.
        PremiumHelper.C.a().purchased = true
        backgroundAndReturn(main)
        assertEquals(emptyList<String>(), AdFill.shown)

        // The external-launch flag is never cleared in this test, so the ad expected below relies
        // on the first return having consumed it.
        PremiumHelper.C.a().purchased = false
        backgroundAndReturn(main)
        assertEquals(listOf("app_open"), AdFill.shown)
    }

    @Test
    fun aPremiumUserGetsNoInterstitialRewardedOrExitAd() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The exit ad is judged only by this container: it starts GONE and must become VISIBLE
        // once an exit ad is allowed.
        val exitAd = FrameLayout(activity).apply { id = com.elvalia.adlib.R.id.native_ad_container; visibility = View.GONE }
        activity.setContentView(exitAd)
        b_2.a_2.fill = true
        PremiumHelper.C.a().purchased = true

        AdInterstitial.showInterstitial(activity)
        var shown: Boolean? = null
        RewardManager.showRewardInter("ads19test", activity, { shown = it }, {})
        ExitAdProvider.loadExitAd(activity)
        // These are checked without idling the looper, so each entry point is expected to decide,
        // and to run any callback, before its call returns.
        assertEquals(emptyList<String>(), b_2.a_2.shown)
        assertFalse(RewardManager.isRewarded("ads19test"))
        assertEquals(View.GONE, exitAd.visibility)

        // The same user without premium gets them.
        PremiumHelper.C.a().purchased = false
        AdInterstitial.showInterstitial(activity)
        RewardManager.showRewardInter("ads19test", activity, { shown = it }, {})
        ExitAdProvider.loadExitAd(activity)
        assertEquals(listOf("interstitial", "rewarded"), b_2.a_2.shown)
        assertEquals(true, shown)
        assertEquals(View.VISIBLE, exitAd.visibility)
        // The reward is kept per module name, so it is cleared to keep later tests from seeing
        // ads19test as rewarded.
        RewardManager.resetModule("ads19test")
    }

    @Test
    fun aNativeAdIsAskedForAgainAfterAFailedLoad() {
        // reset() left fill off, so this first preload fails; the request made after fill is
        // turned on must yield loaded content.
        val preLoader = NativeAdPreLoader(ApplicationProvider.getApplicationContext(), AdConfig())
        preLoader.preloadAd()
        idle(1)
        // An exit dialog asks again once an ad fills.
        AdFill.fill = true
        val content = preLoader.getNativeAd()
        idle(1)
        // first() suspends until the flow emits once, so this blocks until the preloader hands
        // over some content.
        assertTrue(runBlocking { content.first() } is NativeAdContent.LoadedContent)
    }

    private fun backgroundAndReturn(main: ActivityController<MirrorFreeActivity>) {
        main.pause().stop()
        idle(2)
        // restart() starts the Activity again (as the framework's performRestart does).
        main.restart().resume()
        idle(1)
    }

    /**
     * Advances the main looper's clock and runs what became due, then sleeps in real time and
     * drains again, so work posted from other threads during the wait also runs.
     */
    private fun idle(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

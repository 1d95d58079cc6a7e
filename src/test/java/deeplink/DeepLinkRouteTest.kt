package deeplinktest

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.drip.DeepLinkDripType
import deeplink.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Deep links: the link an intent opens with reaches the router, which opens only screens that are in the build. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouteTest {

    /**
     * Each result is recorded with whether the router opened a screen. Idling the main looper lets
     * posted callbacks run before the list is returned.
     */
    private fun handOn(intent: Intent, activity: FragmentActivity): List<Pair<DeepLinkResult?, Boolean>> {
        val routed = mutableListOf<Pair<DeepLinkResult?, Boolean>>()
        LyrebirdDeepLink.getInstance().handleDynamicLink(intent) { routed += it to DeepLinkRouter.open(activity, it) }
        shadowOf(Looper.getMainLooper()).idle()
        return routed
    }

    @Test
    fun linkOfTheLaunchingIntentReachesTheRouter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val launch = Intent(Intent.ACTION_VIEW, Uri.parse("https://elvalia.net/drip?tab=color&colorId=c2"))
        // No drip screen is in the build yet: the result arrives and nothing opens.
        assertEquals(listOf(DeepLinkResult.DripDeepLinkData(tab = DeepLinkDripType.COLOR, colorId = "c2") to false),
            handOn(launch, activity))
        // No activity was started for the drip link.
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)

        // A notification's link is resolved once: the extra is gone afterwards.
        val notification = Intent().putExtra("notificationDeepLink", "https://elvalia.net/mirror?mirrorId=3")
        assertEquals(listOf(DeepLinkResult.MirrorDeepLinkData(3) to false), handOn(notification, activity))
        assertFalse(notification.hasExtra("notificationDeepLink"))
        // Handing on the same intent again gives no callback at all, not a null result.
        assertEquals(emptyList<Pair<DeepLinkResult?, Boolean>>(), handOn(notification, activity))
    }

    /** From the main Activity: a drip, pop art, duotone, magic or poster link opens its screen on the photo the gallery gets; a collage link opens its picker. */
    @Test
    fun linksOfStandAloneScreensOpenThemFromTheMainActivity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Picasso's provider, which a device creates at the process start.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // An 8x8 PNG in the cache folder stands as the gallery's pick.
        val photo = java.io.File(app.cacheDir, "photo.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        for ((link, screen) in listOf("drip" to "com.elvalia.imagedriplib.ZenlaNiaActivity",
                "pop_art" to "com.elvalia.popartlib.ui.CysaTixActivity", "duotone" to "com.elvalia.duotonelib.ui.DuoToneFragment",
                "magic" to "com.elvalia.magiclib.ui.MagicImageFragment", "poster" to "com.elvalia.imageposterlib.ui.ImagePosterFragment")) {
            // Each link opens the main activity with the photo's file URI.
            val main = editorhost.LinkedPick.open("https://elvalia.net/$link", Uri.fromFile(photo))
            // The screens that are fragments show over the home page, the others start.
            if (main.supportFragmentManager.fragments.any { it.javaClass.name == screen }) continue
            var opened = shadowOf(main).nextStartedActivity
            // Other activities may start first, so they are skipped until the screen's or none is
            // left.
            while (opened != null && opened.component?.className != screen) opened = shadowOf(main).nextStartedActivity
            assertEquals(screen, opened?.component?.className)
            // The file named in the extra must have the picked photo's length.
            assertEquals(photo.length(), java.io.File(opened!!.getStringExtra("KEY_BUNDLE_FILE_PATH")!!).length())
        }
        // A scrap_book link opens the image picker with is_scrap_book set.
        val main = Robolectric.buildActivity(com.elvalia.mirrorfree.MirrorFreeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://elvalia.net/scrap_book"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(main).nextStartedActivity
        assertEquals("com.elvalia.layoutlib.SelectImageActivity", picker.component!!.className)
        assertEquals(true, picker.getBooleanExtra("is_scrap_book", false))
    }

    /** A link of the app's host from outside (a browser's ACTION_VIEW) reaches the main Activity, which opens its screen. */
    @Test
    fun aLinkOfTheAppsHostOpensTheMainActivityWhichHandsItOn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://elvalia.net/app_settings")).addCategory(Intent.CATEGORY_BROWSABLE)
        // single() fails unless exactly one activity takes a browsable view of this host.
        val target = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
        assertEquals(com.elvalia.mirrorfree.MirrorFreeActivity::class.java.name, target.name)
        // It must be exported for another app, such as a browser, to start it.
        assertEquals(true, target.exported)
        val main = Robolectric.buildActivity(com.elvalia.mirrorfree.MirrorFreeActivity::class.java,
            view.setClassName(app, target.name)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The app_settings link ends with the settings fragment shown in the main activity.
        assertEquals(true, main.supportFragmentManager.fragments.any { it is com.elvalia.homepagelib.settings.SettingsFragment })
    }
}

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
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)

        // A notification's link is resolved once: the extra is gone afterwards.
        val notification = Intent().putExtra("notificationDeepLink", "https://elvalia.net/mirror?mirrorId=3")
        assertEquals(listOf(DeepLinkResult.MirrorDeepLinkData(3) to false), handOn(notification, activity))
        assertFalse(notification.hasExtra("notificationDeepLink"))
        assertEquals(emptyList<Pair<DeepLinkResult?, Boolean>>(), handOn(notification, activity))
    }
}

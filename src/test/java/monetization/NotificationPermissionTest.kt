/*
 * Starts the main activity, finds the permission prompt among its fragments, clicks the prompt's
 * primary button and checks the shadow's last permission request. A second main activity in the
 * same test must then not show the prompt.
 */
package monetization

import android.Manifest
import android.os.Looper
import android.view.View
import app.notifications.analytics.NotificationPermissionDialog
import com.elvalia.mirrorfree.MirrorFreeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Android 13+: the main screen asks once for the notification permission; "Allow" hands the request to the system,
 * and the prompt does not come back in the same process.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {

    @Test
    fun theMainScreenAsksOnceForNotifications() {
        val main = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup().get()
        // Drains the main looper so a prompt posted during startup has been added.
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = prompt(main)
        assertNotNull(prompt)
        prompt!!.requireView().findViewById<View>(app.ids.ViewIds.btnPrimary)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // After the click, the prompt is no longer among the fragments.
        assertNull(prompt(main))

        val again = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(prompt(again))
    }

    private fun prompt(activity: MirrorFreeActivity): NotificationPermissionDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<NotificationPermissionDialog>().firstOrNull()
}

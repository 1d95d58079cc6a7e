package app.notifications.analytics

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import permission.util.hasPermissions

object NotificationPermissionHelper {
    /**
     * Process-wide flag: the dialog is offered at most once per process.
     */
    private var promptShown = false

    /**
     * Shows the notification permission dialog once, on Android 13 and above, when the permission
     * is missing and no rationale should be shown.
     */
    fun showIfNeeded(activity: androidx.appcompat.app.AppCompatActivity?) {
        if (activity == null) return

        if (promptShown) return

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        if (activity.applicationContext.hasPermissions(POST_NOTIFICATIONS)) return

        if (activity.shouldShowRequestPermissionRationale(POST_NOTIFICATIONS)) return

        // Set before showing, so a show failure swallowed by the dialog still counts as shown.
        promptShown = true

        NotificationPermissionDialog()
            .show(activity.supportFragmentManager, null)
    }
}

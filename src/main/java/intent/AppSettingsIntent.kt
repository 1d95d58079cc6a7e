package intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppSettingsIntent {

    /**
     * Opens this app's page in the system settings, where a permission can be granted by hand; nothing without a
     * context.
     */
    fun openAppSettings(context: Context?) {
        // A null context, for example from a detached fragment, does nothing.
        context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

package gallery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * When the storage permission can no longer be asked for, the gallery strip's button opens this
 * app's system settings page, where the user can allow access to the gallery.
 */
object GalleryIntentHelper {

    fun launchGallery(context: Context) {
        // The package URI opens this app's own page, and NEW_TASK lets a non-activity context such
        // as the application start it.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

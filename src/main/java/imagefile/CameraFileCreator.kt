/*
 * Makes a new timestamp-named JPEG file and returns a content Uri for it from FileProvider, using
 * the authority built from the package name plus ".provider"; null means no Uri could be produced.
 */
package imagefile

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import errorreporting.CrashLogger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class CameraFileCreator(private val context: Context) {

    fun createImageUri(): Uri? {
        return try {
            val photoFile = try {
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                // createTempFile adds random characters after the prefix, so names stay unique
                // within one second; a null storageDir makes it use the system temp directory.
                File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
            } catch (ex: Exception) {
                // Fall back to a file in the external storage root
                CrashLogger.reportError(ex)
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                // This path is not created on disk, and two calls within the same second get the
                // same name.
                File(Environment.getExternalStorageDirectory(), timeStamp + ".jpg")
            }

            FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                photoFile
            )
        } catch (ex: Throwable) {
            // Any failure, including getUriForFile rejecting a path outside the provider's
            // configured roots, ends here as null.
            null
        }
    }
}

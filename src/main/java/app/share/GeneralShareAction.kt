/*
 * Sends a file to any app that accepts ACTION_SEND for the given MIME type, exposing it through a
 * FileProvider content URI. Any exception while building the URI or starting the activity becomes
 * a failure result carrying the exception message. Success is returned once the activity is
 * launched, whatever the target app then does.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.share.core.ShareAction
import app.share.core.ShareResult
import com.elvalia.imagesharelib.MimeType
import com.elvalia.imagesharelib.share.ShareItem
import java.io.File

class GeneralShareAction : ShareAction {

    override val shareItem: ShareItem
        get() = ShareItem.GENERAL

    override fun share(
        activity: Activity,
        filePath: String,
        mimeType: MimeType
    ): ShareResult {
        return try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = mimeType.intentType
            val imageFileToShare = File(filePath)
            // The read grant lets the receiving app open the content URI without access to the
            // file itself.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // getUriForFile throws when the file lies outside the provider's configured paths, and
            // that exception ends up in the catch below.
            val outputUri = FileProvider.getUriForFile(
                activity, getAuthority(activity), imageFileToShare
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, outputUri)
            activity.startActivity(shareIntent)

            ShareResult.success(
                shareItem = shareItem
            )
        } catch (exception: Exception) {
            // A null exception message becomes the text "null" through toString.
            ShareResult.failure(
                shareItem = shareItem,
                message = exception.message.toString()
            )
        }
    }
}

/*
 * Returns a success result for the SAVE share item immediately, ignoring the activity, file path
 * and MIME type and doing no work of its own.
 */
package app.share

import android.app.Activity
import app.share.core.ShareAction
import app.share.core.ShareResult
import com.elvalia.imagesharelib.MimeType
import com.elvalia.imagesharelib.share.ShareItem

class SaveShareAction : ShareAction {
    override val shareItem: ShareItem
        get() = ShareItem.SAVE

    override fun share(
        activity: Activity,
        filePath: String,
        mimeType: MimeType
    ): ShareResult {
        return ShareResult.success(shareItem = shareItem)
    }
}

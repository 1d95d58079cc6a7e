package app.share.core

import android.app.Activity
import com.elvalia.imagesharelib.MimeType
import com.elvalia.imagesharelib.share.ShareItem

/**
 * One way of handing on a saved file from the share screen.
 */
interface ShareAction {
    /**
     * The share-screen entry this action handles; ShareResult reports outcomes against it.
     */
    val shareItem: ShareItem

    fun share(activity: Activity, filePath: String, mimeType: MimeType): ShareResult
}

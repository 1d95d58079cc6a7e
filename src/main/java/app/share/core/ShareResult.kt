package app.share.core

import com.elvalia.imagesharelib.share.ShareItem
import com.elvalia.imagesharelib.share.ShareStatus

/**
 * The outcome of a [ShareAction]: its item, whether it succeeded and, on failure, why.
 */
data class ShareResult(val shareItem: ShareItem, val shareStatus: ShareStatus, val message: String? = null) {
    companion object {
        /**
         * Built through these factories, message is null on SHARED and always set on ERROR.
         */
        fun success(shareItem: ShareItem) = ShareResult(shareItem, ShareStatus.SHARED)

        fun failure(shareItem: ShareItem, message: String) = ShareResult(shareItem, ShareStatus.ERROR, message)
    }
}

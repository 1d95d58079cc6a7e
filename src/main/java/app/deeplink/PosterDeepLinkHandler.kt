/*
 * Maps a POSTER deep link to PosterDeepLinkData carrying the link's itemId parameter.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class PosterDeepLinkHandler : DeepLinkHandler {

    private companion object {
        const val ITEM_ID = "itemId"
    }

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.POSTER
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A missing itemId becomes an empty string, so the result never holds null.
        return DeepLinkResult.PosterDeepLinkData(deepLinkObject.getParameter(ITEM_ID) ?: "")
    }
}

/*
 * Maps a MAGIC deep link to MagicDeepLinkData carrying the link's styleId parameter.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class MagicDeepLinkHandler : DeepLinkHandler {

    private companion object {
        const val STYLE_ID = "styleId"
    }

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.MAGIC
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // The styleId is passed as is, so it stays null when absent; no empty-string default is
        // applied here.
        return DeepLinkResult.MagicDeepLinkData(deepLinkObject.getParameter(STYLE_ID))
    }
}

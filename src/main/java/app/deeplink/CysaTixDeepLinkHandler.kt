/*
 * Maps a POP_ART deep link to CysaTixDeepLinkData carrying the link's filterId parameter.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class CysaTixDeepLinkHandler : DeepLinkHandler {

    private companion object {
        const val FILTER_ID = "filterId"
    }

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.POP_ART
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A missing filterId becomes an empty string, so the result never holds null.
        return DeepLinkResult.CysaTixDeepLinkData(deepLinkObject.getParameter(FILTER_ID) ?: "")
    }
}

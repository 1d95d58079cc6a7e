/*
 * Maps a LIGHT_FX deep link to LightFxDeepLinkData carrying the link's filterId parameter.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class LightFxDeepLinkHandler : DeepLinkHandler {

    private companion object {
        const val FILTER_ID = "filterId"
    }

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.LIGHT_FX
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // The filterId is passed as is, so it stays null when absent; no empty-string default is
        // applied here.
        return DeepLinkResult.LightFxDeepLinkData(deepLinkObject.getParameter(FILTER_ID))
    }
}

/*
 * Recognizes COLOR_SPLASH deep links and answers them with ColorSplashDeepLinkData.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class ColorSplashHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        // Acceptance depends on the link type alone, so the link's parameters never affect
        // matching or the result.
        return deepLinkObject.deepLinkType == DeepLinkType.COLOR_SPLASH
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.ColorSplashDeepLinkData
    }
}

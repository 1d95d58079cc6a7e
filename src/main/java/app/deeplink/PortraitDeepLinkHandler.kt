/*
 * Maps a PORTRAIT deep link to the fixed PortraitDeepLinkData result; handle reads no parameters
 * and does not recheck the type.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class PortraitDeepLinkHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.PORTRAIT
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.PortraitDeepLinkData
    }
}

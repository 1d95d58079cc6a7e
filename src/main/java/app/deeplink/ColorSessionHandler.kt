/*
 * Maps deep links of type COLOR_SESSION to the ColorSessionDeepLinkData result.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class ColorSessionHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.COLOR_SESSION
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // Returns the same result reference on every call and reads none of the link's parameters.
        return DeepLinkResult.ColorSessionDeepLinkData
    }
}

/*
 * Maps ENHANCEMENT deep links to a new EnhancementDeepLinkData constructed with no arguments; none
 * of the link's parameters are read.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class EnhancementHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.ENHANCEMENT
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.EnhancementDeepLinkData(
        )
    }
}

/*
 * Maps an AI_AVATAR_HISTORY deep link to a history result without reading any parameters.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class AiAvatarHistoryDeepLinkHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.AI_AVATAR_HISTORY
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A new result instance is built on each call.
        return DeepLinkResult.AiAvatarHistoryDeepLinkData()
    }
}

/*
 * Turns an AI_AVATAR deep link into avatar data by passing its collectionId and path parameters
 * straight through.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class AiAvatarDeepLinkHandler : DeepLinkHandler {

    private companion object {
        const val COLLECTION_ID = "collectionId"
        const val PATH = "path"
    }

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.AI_AVATAR
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        val collectionId = deepLinkObject.getParameter(COLLECTION_ID)
        val path = deepLinkObject.getParameter(PATH)

        // Neither value is given a default, so either may be null when its parameter is absent
        // from the link.
        return DeepLinkResult.AiAvatarDeepLinkData(
            collectionID = collectionId,
            aiAvatarPath = path
        )
    }
}

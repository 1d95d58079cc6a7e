/*
 * Maps REMOVE_OBJECT deep links to the fixed RemoveObjectDeepLinkData result without reading any
 * of the link's parameters; no state is kept.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class RemoveObjectHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.REMOVE_OBJECT
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.RemoveObjectDeepLinkData
    }
}

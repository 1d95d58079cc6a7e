/*
 * Converts DUOTONE deep links into DuotoneDeepLinkData.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class DuotoneHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.DUOTONE
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A missing itemId is replaced by an empty string, so the result always receives a
        // non-null id.
        val itemId = deepLinkObject.getParameter("itemId") ?: ""
        return DeepLinkResult.DuotoneDeepLinkData(itemId = itemId)
    }
}

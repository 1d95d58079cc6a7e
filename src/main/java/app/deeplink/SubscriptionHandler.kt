/*
 * Converts SUBSCRIPTION deep links into SubscriptionDeepLinkData recording the link's source
 * parameter.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class SubscriptionHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.SUBSCRIPTION
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // When the link has no source, the literal "unknown" is used so the result always carries
        // a value.
        return DeepLinkResult.SubscriptionDeepLinkData(
            source = deepLinkObject.getParameter("source") ?: "unknown",
        )
    }
}

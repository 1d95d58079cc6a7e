/*
 * Turns CROSS_PROMO deep links into CrossPromoDeepLinkData carrying the link's packageName and
 * scheme parameters.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class CrossPromoHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.CROSS_PROMO
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // No default is applied, so a link lacking packageName or scheme passes null for it into
        // CrossPromoDeepLinkData.
        val packageName = deepLinkObject.getParameter("packageName")
        val schema = deepLinkObject.getParameter("scheme")
        return DeepLinkResult.CrossPromoDeepLinkData(packageName, schema)
    }
}

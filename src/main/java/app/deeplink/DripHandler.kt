/*
 * Converts DRIP deep links into DripDeepLinkData: the tab parameter selects a drip type, while
 * dripId, backgroundId and colorId are passed through unchanged.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType
import com.elvalia.deeplinklib.model.drip.DeepLinkDripType

class DripHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.DRIP
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        val tab = deepLinkObject.getParameter("tab")
        // Compares tab exactly against each entry's dripTypeName; an absent or unknown tab, such
        // as tab=foo, falls back to OVERLAY.
        val dripType =
            DeepLinkDripType.entries.find { it.dripTypeName == tab } ?: DeepLinkDripType.OVERLAY

        // These three ids get no defaults and reach the result as null when absent.
        val dripId = deepLinkObject.getParameter("dripId")
        val backgroundId = deepLinkObject.getParameter("backgroundId")
        val colorId = deepLinkObject.getParameter("colorId")

        return DeepLinkResult.DripDeepLinkData(
            tab = dripType,
            dripId = dripId,
            backgroundId = backgroundId,
            colorId = colorId
        )
    }
}

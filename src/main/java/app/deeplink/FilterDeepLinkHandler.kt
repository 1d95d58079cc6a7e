/*
 * Turns a FILTER deep link into filter data, where the tab parameter picks a DeepLinkFilterType
 * and three id parameters pass through.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType

class FilterDeepLinkHandler : DeepLinkHandler {

    private companion object {
        const val TAB = "tab"
        const val FILTER_ID = "filterId"
        const val GLITCH_ID = "glitchId"
        const val OVERLAY_ID = "overlayId"
    }

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.FILTER
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        val tabName = deepLinkObject.getParameter(TAB)

        // A missing or unknown tab name falls back to FILTER
        val deepLinkFilterType = tabName?.let {
            // Compares each entry's filterTypeName, not its enum name, with exact case-sensitive
            // equality, and the first match wins.
            DeepLinkFilterType.values().find {
                it.filterTypeName == tabName
            } ?: DeepLinkFilterType.FILTER
        } ?: DeepLinkFilterType.FILTER

        // Absent ids become empty strings, so every field is non-null even when a link carries
        // only a tab.
        return DeepLinkResult.FilterDeepLinkData(
            tab = deepLinkFilterType,
            filterId = deepLinkObject.getParameter(FILTER_ID) ?: "",
            glitchId = deepLinkObject.getParameter(GLITCH_ID) ?: "",
            overlayId = deepLinkObject.getParameter(OVERLAY_ID) ?: ""
        )
    }
}

/*
 * Converts DOUBLE_EXPOSURE deep links into DoubleExposureDeepLinkData.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class DoubleExposureHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.DOUBLE_EXPOSURE
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A missing itemId is replaced by an empty string, so the result always gets a non-null
        // value even when the link names no item.
        val itemId = deepLinkObject.getParameter("itemId") ?: ""
        return DeepLinkResult.DoubleExposureDeepLinkData(itemId = itemId)
    }
}

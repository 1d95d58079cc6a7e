/*
 * Maps a FIT deep link to the fixed FitDeepLinkData result; handle reads no parameters and does
 * not recheck the type.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class FitDeepLinkHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.FIT
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.FitDeepLinkData
    }
}

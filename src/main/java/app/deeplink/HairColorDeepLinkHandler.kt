/*
 * Maps a HAIR_COLOR deep link to a hair colour result without reading parameters or rechecking the
 * type.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class HairColorDeepLinkHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.HAIR_COLOR
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A new result instance is built on each call.
        return DeepLinkResult.HairColorDeepLinkData()
    }
}

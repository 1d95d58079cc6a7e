/*
 * Recognizes deep links of type FACE_CAMERA and answers each of them with the same fixed
 * FaceCameraDeepLinkData result, reading none of the link's parameters.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class FaceCameraDeepLinkHandler : DeepLinkHandler {
    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.FACE_CAMERA
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.FaceCameraDeepLinkData
    }
}

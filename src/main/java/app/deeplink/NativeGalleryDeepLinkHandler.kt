package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

/**
 * Native gallery links carry no parameters, so every match maps to one shared result object.
 */
class NativeGalleryDeepLinkHandler : DeepLinkHandler {

    override fun canHandle(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.NATIVE_GALLERY
    }

    override fun createResult(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.NativeGalleryDeepLinkData
    }
}

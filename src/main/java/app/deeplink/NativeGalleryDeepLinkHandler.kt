/*
 * Maps a NATIVE_GALLERY deep link to the fixed NativeGalleryDeepLinkData result; handle reads no
 * parameters and does not recheck the type.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class NativeGalleryDeepLinkHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.NATIVE_GALLERY
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        return DeepLinkResult.NativeGalleryDeepLinkData
    }
}

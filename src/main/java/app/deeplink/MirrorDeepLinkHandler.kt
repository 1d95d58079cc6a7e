/*
 * Maps a MIRROR deep link to MirrorDeepLinkData, turning its mirrorId parameter into an optional
 * integer.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class MirrorDeepLinkHandler : DeepLinkHandler {

    private companion object {
        const val MIRROR_ID = "mirrorId"
    }

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.getDeepLinkType() == DeepLinkType.MIRROR
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // A missing id becomes "", which then fails to parse.
        val mirrorId = deepLinkObject.getParameter(MIRROR_ID) ?: ""
        // toIntOrNull gives null for missing or non-numeric ids; for example "3" yields 3 while
        // "abc" yields null.
        return DeepLinkResult.MirrorDeepLinkData(
            mirrorId = mirrorId.toIntOrNull()
        )
    }
}

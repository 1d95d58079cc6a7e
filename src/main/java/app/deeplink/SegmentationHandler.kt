/*
 * Converts SEGMENTATION deep links into SegmentationDeepLinkData: tab chooses the segmentation
 * type, spiralId and backgroundId pass through as given, and hasBlur and hasMotion are read as
 * optional flags.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType

class SegmentationHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.SEGMENTATION
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        val tab = deepLinkObject.getParameter("tab")
        // Exact match on segmentationTypeName; a missing or unrecognized tab falls back to SPIRAL.
        val segmentationType =
            DeepLinkSegmentationType.entries.find { it.segmentationTypeName == tab }
                ?: DeepLinkSegmentationType.SPIRAL

        val spiralId = deepLinkObject.getParameter("spiralId")
        val backgroundId = deepLinkObject.getParameter("backgroundId")
        // String.toBoolean is true only for "true" ignoring case, so hasBlur=yes gives false,
        // while a missing parameter gives null rather than false.
        val hasBlur = runCatching {
            deepLinkObject.getParameter("hasBlur")?.toBoolean()
        }.getOrNull()
        val hasMotion = runCatching {
            deepLinkObject.getParameter("hasMotion")?.toBoolean()
        }.getOrNull()

        return DeepLinkResult.SegmentationDeepLinkData(
            tab = segmentationType,
            spiralId = spiralId,
            backgroundId = backgroundId,
            hasMotion = hasMotion,
            hasBlur = hasBlur
        )
    }
}

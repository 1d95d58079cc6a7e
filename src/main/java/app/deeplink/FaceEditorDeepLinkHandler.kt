/*
 * Recognizes FACE_EDITOR deep links and copies their parameters into a FaceEditorDeepLinkData
 * result. Four parameters pass through unchanged as nullable strings, while the usage flag and the
 * category list come from the two helper methods.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class FaceEditorDeepLinkHandler : DeepLinkHandler {

    companion object {}

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.FACE_EDITOR
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        val categoryId = deepLinkObject.getParameter("categoryId")
        val filterId = deepLinkObject.getParameter("filterID")
        val variantId = deepLinkObject.getParameter("variantID")
        val gender = deepLinkObject.getParameter("gender")
        val allowMainCategoryUsage = isMainCategoryUsageAllowed(deepLinkObject)
        val mainCategories = getMainCategories(deepLinkObject)

        return DeepLinkResult.FaceEditorDeepLinkData(
            categoryID = categoryId,
            filterID = filterId,
            variantID = variantId,
            gender = gender,
            allowMainCategoryUsage = allowMainCategoryUsage,
            mainCategories = mainCategories
        )
    }

    fun isMainCategoryUsageAllowed(deepLinkObject: DeepLinkObject): Boolean {
        // Usage is allowed unless the parameter is exactly "false": a missing parameter (null),
        // "FALSE" or "0" all give true.
        return deepLinkObject.getParameter("allowMainCategoryUsage") != "false"
    }

    fun getMainCategories(deepLinkObject: DeepLinkObject): List<String>? {
        // Splits on commas without trimming or dropping blanks: "a, b" gives ["a", " b"], "" gives
        // [""], and a missing parameter gives null.
        return deepLinkObject.getParameter("mainCategories")?.split(",")
    }
}

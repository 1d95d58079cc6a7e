/*
 * Converts TEXT deep links into TextDeepLinkData by copying ten string parameters, the text itself
 * plus font, colour, stroke, background, shadow and alignment settings, one-to-one into the
 * result.
 */
package app.deeplink

import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkType

class TextHandler : DeepLinkHandler {

    override fun matches(deepLinkObject: DeepLinkObject): Boolean {
        return deepLinkObject.deepLinkType == DeepLinkType.TEXT
    }

    override fun handle(deepLinkObject: DeepLinkObject): DeepLinkResult {
        // orEmpty turns each missing parameter into an empty string, so every field of the result
        // is non-null and no validation or parsing happens here.
        val text = deepLinkObject.getParameter("text").orEmpty()
        val fontId = deepLinkObject.getParameter("fontId").orEmpty()
        val colorId = deepLinkObject.getParameter("colorId").orEmpty()
        val strokeColorId = deepLinkObject.getParameter("strokeColorId").orEmpty()
        val backgroundColorId = deepLinkObject.getParameter("backgroundColorId").orEmpty()
        val shadowColorId = deepLinkObject.getParameter("shadowColorId").orEmpty()
        val shadow = deepLinkObject.getParameter("shadow").orEmpty()
        // shadow, shadowX and shadowY are kept as raw strings, not converted to numbers.
        val shadowX = deepLinkObject.getParameter("shadowX").orEmpty()
        val shadowY = deepLinkObject.getParameter("shadowY").orEmpty()
        val alignment = deepLinkObject.getParameter("alignment").orEmpty()

        // Named arguments bind each value to its like-named field regardless of parameter order.
        return DeepLinkResult.TextDeepLinkData(
            text = text,
            fontId = fontId,
            colorId = colorId,
            strokeColorId = strokeColorId,
            backgroundColorId = backgroundColorId,
            shadowColorId = shadowColorId,
            shadow = shadow,
            shadowX = shadowX,
            shadowY = shadowY,
            alignment = alignment
        )
    }
}

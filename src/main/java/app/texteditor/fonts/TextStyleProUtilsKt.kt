/*
 * Treats a text style as PRO when its font item has availableType PRO, or when any of its font,
 * stroke or background colors does. A null font item counts as not PRO.
 */
package app.texteditor.fonts

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorData

fun TextStyleData.isProStyle(): Boolean {
    val fontType = this.fontData.fontItem?.availableType
    return fontType == AvailableType.PRO || this.colorData.isProColor()
}

fun TextStyleColorData.isProColor(): Boolean {
    return this.fontColorData.availableType == AvailableType.PRO ||
            this.strokeColorData.availableType == AvailableType.PRO ||
            this.backgroundColorData.availableType == AvailableType.PRO
}

package app.texteditor.fonts

import com.elvalia.fontslib.model.AvailableType
import com.elvalia.texteditorlib.ui.data.model.TextStyleData
import com.elvalia.texteditorlib.ui.data.model.color.TextStyleColorData

fun TextStyleData.isProStyle(): Boolean {
    // A missing font counts as not pro, but the style is still pro if any color part is pro.
    val fontType = this.l().d()?.availableType
    return fontType == AvailableType.PRO || this.k().isProColor()
}

fun TextStyleColorData.isProColor(): Boolean {
    return this.d().g() == AvailableType.PRO ||
            this.g().c() == AvailableType.PRO ||
            this.c().g() == AvailableType.PRO
}

package com.elvalia.portraitlib.view.portrait.zalvevex

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A portrait colour: the gradient inside the subject's outline and the one outside it.
 */
@Parcelize
data class PortraitColor(
    val innerColor: PortraitGradient,
    val outerColor: PortraitGradient
) : Parcelable {

    /**
     * Names the colour in analytics: its inner and outer colours, e.g. "#ffffff_#ffffff-#76e9d6_#9faee6".
     */
    @IgnoredOnParcel
    val uniqueId: String
        get() = innerColor.colorList.joinToString("_") + "-" + outerColor.colorList.joinToString("_")
}

/*
 * A FrameLayout that measures itself and its children with the width spec on both axes, so it
 * comes out square with sides set by its width.
 */
package com.elvalia.homepagelib.template.internal.utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
internal class WidthBasedSquareLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The height spec is replaced by the width spec, so a width of EXACTLY 240px yields a
        // 240x240 view whatever height was offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}

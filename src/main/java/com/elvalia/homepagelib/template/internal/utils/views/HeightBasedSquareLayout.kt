/*
 * A FrameLayout that measures itself and its children with the height spec on both axes, so it
 * comes out square with sides set by its height.
 */
package com.elvalia.homepagelib.template.internal.utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

@SuppressLint("ViewConstructor")
internal class HeightBasedSquareLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the height spec as the width spec makes the width copy its mode and size, so
        // EXACTLY 300px gives 300x300.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }

}

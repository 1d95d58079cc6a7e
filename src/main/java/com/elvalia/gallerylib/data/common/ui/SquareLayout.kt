/*
 * A FrameLayout that makes its height follow its width.
 */
package com.elvalia.gallerylib.data.common.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed for both dimensions, so an exact width of 300px also yields a
        // height of 300px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}

package com.elvalia.duotonelib.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the photo, and the photo in the selected item's duotone once it is ready.
 */
class DuoToneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var bitmap: Bitmap? = null
        private set

    /**
     * bitmap keeps what is shown readable; null clears the image.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        setImageBitmap(bitmap)
    }
}

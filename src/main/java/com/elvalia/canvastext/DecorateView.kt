package com.elvalia.canvastext

import android.content.Context
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View

/**
 * A view that draws one movable item (text or sticker) over the photo.
 */
abstract class DecorateView(context: Context?) : View(context) {

    abstract val data: BaseData

    /** Whether adding this view shows a hidden collage again. */
    var showCollageOnAdd = false

    private var onDecorateViewTouchUp: ((BaseData) -> Unit)? = null

    /** Called with the data each time a touch on this view ends. */
    fun setOnDecorateViewTouchUp(listener: ((BaseData) -> Unit)?) {
        onDecorateViewTouchUp = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(event)
        // Only a handled ACTION_UP reports; a cancelled gesture (ACTION_CANCEL) never does.
        if (handled && event.actionMasked == MotionEvent.ACTION_UP) onDecorateViewTouchUp?.invoke(data)
        return handled
    }

    /** Places the item by the given matrix. */
    fun setMatrix(matrix: Matrix) {
        // Copies the values into the existing matrix, so later changes to the argument do not move
        // the item.
        data.canvasMatrix.set(matrix)
        invalidate()
    }
}

package com.elvalia.canvastext

/**
 * Holds the selection listener that text and sticker views report to.
 */
object CanvasTextView {

    /**
     * Reports a selection either as the item's data or as its whole view.
     */
    interface TextAndStickerSelectedListener {
        fun onBaseDataSelected(data: BaseData)

        fun onDecorateViewSelected(decorateView: DecorateView)
    }
}

/*
 * Reacts to children added to a collage view group, and does nothing on removal. A sticker with a
 * bitmap gets a random horizontal shift. A sticker, or a view flagged showCollageOnAdd, makes the
 * collage view visible. Every added child gets a touch-up hook that copies the collage view's
 * current sticker matrix into its data.
 */
package com.elvalia.collagelib

import android.view.View
import android.view.ViewGroup
import com.elvalia.canvastext.BaseData
import com.elvalia.canvastext.DecorateView
import com.elvalia.sticker.StickerView
import java.util.Random

class HierarchyListener(
    val fragment: CollageFragment
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewRemoved(parent: View?, child: View?) {
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        // The cast throws ClassCastException if any child that is not a DecorateView is added.
        val decorateView = child as DecorateView
        val isSticker = child is StickerView
        if (isSticker) {
            val stickerView = child as StickerView
            if (stickerView.bitmap != null) {
                // Shift a newly added sticker by a random horizontal offset
                val randomGenerator = Random()
                val imageXPosition = stickerView.bitmap.width
                // With integer division, screen 1000 and bitmap 400 give minXPos -300 and bound
                // |300 - (-300)| + 1 = 601. The offset then falls in -300..300, centred on zero.
                val minXPos = (imageXPosition - fragment.screenWidth) / 2
                var rndXPos = minXPos + randomGenerator.nextInt(
                    Math.abs(
                        ((fragment.screenWidth - imageXPosition) / 2) - minXPos
                    ) + 1
                )
                decorateView.data.canvasMatrix.postTranslate(rndXPos.toFloat(), 0f)
            }
        }
        if (isSticker || decorateView.showCollageOnAdd) {
            fragment.setCollageViewVisibility(View.VISIBLE)
        }
        decorateView.setOnDecorateViewTouchUp { data ->
            applyCurrentMatrix(fragment, data)
        }
    }


    companion object {
        @JvmStatic
        fun applyCurrentMatrix(fragment: CollageFragment, mData: BaseData) {
            // Nothing is assigned if the collage view or its currentMatrixForSticker is null.
            fragment.collageView?.currentMatrixForSticker?.also {
                mData.imageSaveMatrix = it
            }
        }
    }
}

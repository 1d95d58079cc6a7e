package com.elvalia.canvastext

import android.content.Context
import android.view.View

/**
 * A view that draws one movable item (text or sticker) over the photo.
 */
abstract class DecorateView(context: Context?) : View(context) {

    abstract val data: BaseData
}

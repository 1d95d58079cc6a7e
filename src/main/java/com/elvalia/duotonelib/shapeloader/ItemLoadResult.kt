package com.elvalia.duotonelib.shapeloader

import android.graphics.Bitmap
import com.elvalia.duotonelib.model.ItemDataModel

/**
 * The state of one item's load: loading, the photo in the item's duotone, or an error.
 */
sealed class ItemLoadResult(open val itemDataModel: ItemDataModel) {

    val isSuccess: Boolean get() = this is Success

    /**
     * Each subclass overrides itemDataModel, so the item is part of the data class's equals and
     * copy.
     */
    data class Loading(override val itemDataModel: ItemDataModel) : ItemLoadResult(itemDataModel)

    data class Success(override val itemDataModel: ItemDataModel, val bitmap: Bitmap) : ItemLoadResult(itemDataModel)

    data class Error(override val itemDataModel: ItemDataModel, val throwable: Throwable) : ItemLoadResult(itemDataModel)
}

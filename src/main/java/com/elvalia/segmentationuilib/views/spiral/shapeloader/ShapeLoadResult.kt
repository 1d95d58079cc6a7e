package com.elvalia.segmentationuilib.views.spiral.shapeloader

import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape

/**
 * The state of one spiral shape's load: loading (with its percent), loaded from the assets,
 * downloaded (the layers' local files), an empty shape (no spiral), or failed. The shape cell shows the percent while loading and the
 * failed icon on an error.
 */
sealed class ShapeLoadResult(open val shape: Shape) {

    /**
     * Only Loading carries a percent, and it may still be null there.
     */
    open val percent: Float? = null

    val isIconVisible: Boolean
        get() = this is Error

    val isPercentVisible: Boolean
        get() = this is Loading

    /**
     * Loading and Error are not completed. The cell's icon shows only on Error, and the percent
     * only while Loading.
     */
    fun isCompleted(): Boolean = this is Asset || this is File || this is Empty

    data class Loading(override val shape: Shape, override val percent: Float?) : ShapeLoadResult(shape)

    data class Asset(override val shape: Shape) : ShapeLoadResult(shape)

    /**
     * layerFiles maps each layer path of the catalogue to its downloaded file.
     */
    data class File(override val shape: Shape, val layerFiles: Map<String, String>) : ShapeLoadResult(shape)

    data class Empty(override val shape: Shape) : ShapeLoadResult(shape)

    data class Error(override val shape: Shape, val throwable: Throwable) : ShapeLoadResult(shape)
}

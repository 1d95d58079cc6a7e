package com.elvalia.canvastext

import android.graphics.Matrix

/**
 * What a decorate view places on the canvas: its matrix maps the item onto the view.
 */
open class BaseData {
    /**
     * A val changed in place by setMatrix; the reference itself never changes.
     */
    val canvasMatrix = Matrix()

    /** The item's matrix relative to the collage, kept when a touch on it ends. */
    var imageSaveMatrix: Matrix? = null
}

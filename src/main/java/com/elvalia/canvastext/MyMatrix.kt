package com.elvalia.canvastext

import android.graphics.Matrix

/** A matrix that decorate views carry; built empty or as a copy of another. */
class MyMatrix : Matrix {
    constructor() : super()
    /**
     * Copies src's values; later changes to either matrix leave the other unchanged.
     */
    constructor(src: Matrix?) : super(src)
}

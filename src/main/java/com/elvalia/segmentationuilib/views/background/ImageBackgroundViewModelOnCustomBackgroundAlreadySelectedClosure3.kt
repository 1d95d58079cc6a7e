/*
 * Error callback that accepts a Throwable and discards it.
 */
package com.elvalia.segmentationuilib.views.background

internal object ImageBackgroundViewModelOnCustomBackgroundAlreadySelectedClosure3 : (Throwable) -> Unit {
    // Errors are deliberately ignored.
    override fun invoke(it: Throwable) {
    }
}

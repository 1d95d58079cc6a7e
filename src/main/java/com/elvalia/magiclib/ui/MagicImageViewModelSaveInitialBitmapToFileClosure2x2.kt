/*
 * Resumes the waiting coroutine with a null path when saving throws, but skips resuming once its
 * context is no longer active.
 */
package com.elvalia.magiclib.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive

class MagicImageViewModelSaveInitialBitmapToFileClosure2x2(
    private val continuation: Continuation<String?>
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        if (continuation.context.isActive) {
            continuation.resume(
                value = null
            )
        }
    }
}

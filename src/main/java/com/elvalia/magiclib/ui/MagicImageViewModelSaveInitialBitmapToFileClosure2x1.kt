/*
 * Resumes a waiting coroutine with the saved file's path on success, or with null on error. This
 * happens only while its context is active.
 */
package com.elvalia.magiclib.ui

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.isActive
import app.data.result.Resource

class MagicImageViewModelSaveInitialBitmapToFileClosure2x1(
    private val continuation: Continuation<String?>
) : (Resource<File>) -> Unit {

    override fun invoke(resource: Resource<File>) {
        // A resource that is neither success nor error leaves the continuation suspended.
        when {
            resource.isSuccess -> if (continuation.context.isActive) {
                // A missing file still resumes, with null.
                continuation.resume(resource.data?.path)
            }

            resource.isError -> if (continuation.context.isActive) {
                continuation.resume(null)
            }
        }
    }
}

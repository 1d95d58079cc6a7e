/*
 * A single shared error callback that discards any Throwable passed to it.
 */
package com.elvalia.collagelib

internal object CollageFragmentImitateBitmapWorkerTaskClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // ignore
    }
}

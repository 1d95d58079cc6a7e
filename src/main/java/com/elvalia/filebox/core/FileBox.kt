package com.elvalia.filebox.core

import io.reactivex.Flowable

/**
 * Downloads files once and serves them from its folder until their records expire.
 */
interface FileBox {

    /**
     * Emits progress for each downloaded file, then a single Completed, or ends without Completed
     * after an Error.
     */
    fun get(request: FileBoxRequest): Flowable<FileBoxResponse>

    fun destroy()
}

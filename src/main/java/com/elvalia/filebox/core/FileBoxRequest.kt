package com.elvalia.filebox.core

/**
 * The files to fetch, in order.
 */
class FileBoxRequest(val fileRequests: List<FileRequest>) {

    /**
     * Shorthand for a request with a single file.
     */
    constructor(url: String) : this(listOf(FileRequest(url)))
}

package com.elvalia.filebox.core

/**
 * A downloaded file: the url it came from, where it is stored, when it was fetched and its etag.
 */
data class FileRecord(
    val url: String,
    val filePath: String,
    val timestamp: Long,
    val etag: String = ""
)

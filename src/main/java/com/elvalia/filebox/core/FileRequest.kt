package com.elvalia.filebox.core

/**
 * One file of a request, named by its url.
 */
data class FileRequest(val url: String)

package com.elvalia.popartlib.ui

/**
 * The saved pop art picture.
 */
data class CysaTixResult(val filePath: String)

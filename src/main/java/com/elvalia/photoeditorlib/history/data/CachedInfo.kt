package com.elvalia.photoeditorlib.history.data

/**
 * The key under which a history step's bitmap is cached in memory and on disk.
 */
data class CachedInfo(val bitmapKey: String)

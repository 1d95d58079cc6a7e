package com.elvalia.photoeditorlib.history.data

import android.graphics.Bitmap
import java.util.UUID

/**
 * A new history step holding one bitmap, cached under a key of its own.
 */
data class BitmapRequest(val bitmap: Bitmap) : Cacheable {
    /**
     * Each call makes a fresh random key, so calling twice gives two cache entries for the same
     * bitmap.
     */
    override fun toCachedData(): CachedData = CachedData(bitmap, CachedInfo(UUID.randomUUID().toString()))
}

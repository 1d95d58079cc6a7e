/*
 * Keeps up to 50 built text layouts in one process-wide least-recently-used cache keyed by string.
 */
package com.elvalia.texteditorlib.sticker

import android.text.StaticLayout
import android.util.LruCache

object StaticLayoutCache {

    private val layoutCache = object : LruCache<String, StaticLayout>(50) {

        // Each entry counts as 1, so the limit of 50 is a number of layouts.
        override fun sizeOf(key: String, value: StaticLayout?): Int {
            return 1
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: StaticLayout?,
            newValue: StaticLayout?
        ) {

        }

        // A miss returns null rather than building a layout.
        override fun create(key: String): StaticLayout? {
            return null
        }
    }

    fun getLayout(key: String): StaticLayout? {
        return layoutCache[key]
    }

    fun putLayout(key: String, staticLayout: StaticLayout) {
        layoutCache.put(key, staticLayout)
    }
}

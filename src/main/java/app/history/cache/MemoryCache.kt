package app.history.cache

import android.graphics.Bitmap
import android.util.LruCache
import com.elvalia.photoeditorlib.history.data.CachedData

object MemoryCache {

    // Memory cache holding cached data; its max size is an eighth of the max available VM memory, in kilobytes.
    private var memoryCache = object : LruCache<String, CachedData>((Runtime.getRuntime().maxMemory() / 8192).toInt()) {
        // The +1 makes every entry count at least 1 KB, even without a bitmap. For example,
        // 4,000,000 bytes gives 3906 + 1 = 3907.
        override fun sizeOf(key: String, cachedData: CachedData): Int {
            // The cache size will be measured in kilobytes rather than number of items.
            return (cachedData.bitmap?.allocationByteCount ?: 0) / 1024 + 1
        }
    }

    /**
     * Clears all cache entries immediately
     */
    fun clearAll() {
        // Skips evictAll when the cache is already empty.
        if (memoryCache.size() > 0) {
            memoryCache.evictAll()
        }
    }

    /**
     * Remove entry from memory cache
     */
    fun removeEntry(key: String) {
        memoryCache.remove(key)
    }

    /**
     * Get target bitmap data from memory cache.
     */
    fun get(key: String) = memoryCache.get(key)

    /**
     * Put bitmap data to memory cache
     */
    fun put(key: String, cachedData: CachedData) {
        memoryCache.put(key, cachedData)
    }

}

package app.history.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elvalia.photoeditorlib.history.data.CachedData
import errorreporting.CrashLogger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.util.Collections
import java.util.LinkedHashMap

/**
 * Disk cache that will be used to store, load and remove cached data from disk.
 *
 * By default store policy of this handler is "LRU cache".
 */

object DiskCache {

    /**
     * Root cache directory of history data
     */
    private lateinit var mCacheDir: File

    /**
     * Total item count of disk cache
     */
    private var entryCount = 0

    /**
     * This map will be used to store file paths of disk cache by bitmap key.
     * This is a LinkedHashMap with ordered access for using LRU data store like capabilities.
     */
    private val bitmapKeyBitmapPathMap = Collections.synchronizedMap(
        LinkedHashMap<String, String>(16, 0.75f, true)
    )

    /**
     * Removed listener instance that will used for storage cleanup operations.
     * Method parameter of this callback is "BitmapKey" of removed bitmap data
     */
    private var onRemovedListener: ((String) -> Unit)? = null

    /**
     * File filter object to filter only cache files
     */
    private val cacheFileFilter = FilenameFilter { file, filename ->
        filename.startsWith("cache_")
    }

    /**
     * Deletes cache files and clears all cache entries
     */
    fun clear() {
        try {
            deleteFilesIn(mCacheDir)

            bitmapKeyBitmapPathMap.clear()
            // The counter is reset together with the map so trimToCapacity sees an empty cache.
            entryCount = 0
        } catch (e: Exception) {
            CrashLogger.reportError(e)
        }
    }

    private fun deleteFilesIn(path: File) {
        // Only files named with the "cache_" prefix are deleted. A null listing leaves the
        // directory untouched.
        path.listFiles(cacheFileFilter)?.forEach { file ->
            file.delete()
        }
    }

    /**
     * Removes associated cache data.
     */
    fun remove(bitmapKey: String, isImportantData: Boolean = false) {
        try {
            val bitmapPath = bitmapKeyBitmapPathMap[bitmapKey]

            if (bitmapPath != null) {
                //Remove file
                File(bitmapPath).delete()

                //Remove bitmapKey
                bitmapKeyBitmapPathMap.remove(bitmapKey)

                entryCount = bitmapKeyBitmapPathMap.size
            } else {
                //Just remove file from path
                File(buildPath(mCacheDir, bitmapKey)).delete()
            }
        } catch (e: Exception) {
            CrashLogger.reportError(e)
        } finally {
            // Runs in finally, so the listener hears about the removal even if deleting threw.
            if (isImportantData) {
                onRemovedListener?.invoke(bitmapKey)
            }
        }
    }

    /**
     * Removes least recently used entries if the cache holds too many items
     */
    private fun trimToCapacity() {
        var removedItemCount = 0

        // Evicts at most four entries per call and only above 32, e.g. 37 entries leave 33. The
        // map is access-ordered, so the first entry is the least recently used.
        while (removedItemCount < 4 && entryCount > 32) {
            remove(bitmapKeyBitmapPathMap.entries.iterator().next().key, true)
            removedItemCount++
        }

        if (removedItemCount > 0) {
            CrashLogger.reportError(Throwable("DiskCache full capacity, removedItemCount : $removedItemCount"))
        }
    }

    /**
     * Returns bitmap for associated bitmap key. This method will return "null" If target bitmap data does not exists.
     */
    fun getBitmap(bitmapKey: String): Bitmap? {
        // Holding the map's lock keeps the lookup, decode and removal atomic against store.
        synchronized(bitmapKeyBitmapPathMap) {
            return try {

                bitmapKeyBitmapPathMap[bitmapKey]?.let {
                    BitmapFactory.decodeFile(it)
                } ?: run {
                    // A map miss, or a failed decode of the mapped path, falls back to the file
                    // path built from the key.
                    loadFromDisk(bitmapKey)
                }
            } catch (e: Exception) {
                CrashLogger.reportError(e)
                // A decode exception drops the mapping but leaves the file on disk.
                bitmapKeyBitmapPathMap.remove(bitmapKey)
                null
            }
        }
    }

    private fun loadFromDisk(bitmapKey: String): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(buildPath(mCacheDir, bitmapKey))
        if (bitmap == null) {
            remove(bitmapKey)
            // remove is called without the important flag here, so the listener is invoked once,
            // by this line.
            onRemovedListener?.invoke(bitmapKey)
        }
        return bitmap
    }

    /**
     * Initializes and set caches folder path
     */
    fun init(context: Context) {
        // The directory is chosen only on the first call. External cache is preferred, and
        // internal cache is used when external is null or throws.
        if (!::mCacheDir.isInitialized) {
            val cacheDirectoryPath = try {
                context.externalCacheDir?.path ?: context.cacheDir.path
            } catch (e: Exception) {
                context.cacheDir.path
            }
            mCacheDir = File(cacheDirectoryPath + File.separator + "historymanager")
        }

        if (!mCacheDir.exists()) {
            mCacheDir.mkdir()
        }

        // Every init wipes existing cache files, so entries never outlive an init call.
        clear()
    }

    private fun buildPath(
        directory: File,
        bitmapKey: String
    ): String {
        // Key "abc" gives "<dir>/cache_abc", which matches cacheFileFilter.
        return directory.absolutePath + File.separator + "cache_" + bitmapKey
    }

    /**
     * Stores cached data to storage.
     *
     * If there is a data with same cache key, then this method will not process store operation.
     */
    fun store(data: CachedData): Boolean {
        synchronized(bitmapKeyBitmapPathMap) {
            val bitmapKey = data.cachedInfo.bitmapKey

            // An already mapped key is never overwritten, and false is returned.
            return if (bitmapKeyBitmapPathMap[bitmapKey] == null) {
                try {
                    val filePath = buildPath(mCacheDir, bitmapKey)
                    val bitmap = data.bitmap!!

                    // The path is mapped only when compress reports success.
                    if (writeJpeg(bitmap, filePath)) {
                        putPath(bitmapKey, filePath)
                    } else {
                        remove(bitmapKey, true)
                        return false
                    }
                } catch (e: Exception) {
                    CrashLogger.reportError(e)
                    // On an exception, such as a null bitmap, the partial file is removed, the
                    // listener is notified, and false is returned.
                    remove(bitmapKey, true)
                    return false
                } finally {
                    // Trimming runs after every store attempt, including failed ones.
                    trimToCapacity()
                }

                true
            } else {
                false
            }
        }
    }

    /**
     * Puts element to disk cache and saves entry count
     */
    private fun putPath(bitmapKey: String, filePath: String) {
        bitmapKeyBitmapPathMap[bitmapKey] = filePath
        entryCount = bitmapKeyBitmapPathMap.size
    }

    /**
     * Sets onRemovedListener for caching eviction operations
     */
    fun setOnRemovedListener(onRemovedListener: ((String) -> Unit)?) {
        this.onRemovedListener = onRemovedListener
    }

    private fun writeJpeg(bitmap: Bitmap, filePath: String): Boolean {
        return try {
            // Returns compress's own result. The 8 KB buffer and quality 90 apply to every write.
            BufferedOutputStream(FileOutputStream(filePath), 8 * 1024).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            }
        } catch (e: Exception) {
            CrashLogger.reportError(e)
            false
        }
    }
}

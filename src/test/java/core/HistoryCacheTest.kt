/*
 * Exercises the DiskCache and MemoryCache that hold undo and redo steps, each a 40x30 bitmap under
 * a string key. Each test calls DiskCache.init first and installs a removal listener that records
 * keys, so removals and evictions can be observed. The steps are checked by reading back
 * dimensions from disk and by identity from memory.
 */
package core

import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import app.history.cache.DiskCache
import app.history.cache.MemoryCache
import com.elvalia.photoeditorlib.history.data.CachedData
import com.elvalia.photoeditorlib.history.data.CachedInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The undo/redo bitmap cache, in memory and on disk. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryCacheTest {

    /**
     * Every step gets a fresh 40x30 bitmap, so the dimensions confirm what came back from the
     * cache.
     */
    private fun step(key: String) = CachedData(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), CachedInfo(key))

    @Test
    fun stepsAreStoredReadAndRemoved() {
        DiskCache.init(RuntimeEnvironment.getApplication())
        val removed = mutableListOf<String>()
        DiskCache.setOnRemovedListener { removed += it }
        val first = step("first")

        assertTrue(DiskCache.store(first))
        // A key that is already stored is not written again.
        assertFalse(DiskCache.store(step("first")))
        // Read back from disk, so dimensions are checked rather than identity.
        val bitmap = DiskCache.getBitmap("first")!!
        assertEquals(40, bitmap.width)
        assertEquals(30, bitmap.height)

        // The listener receives the removed key.
        DiskCache.remove("first", true)
        assertEquals(listOf("first"), removed)
        assertNull(DiskCache.getBitmap("first"))

        MemoryCache.put("first", first)
        // The memory cache hands back the very instance stored, unlike the disk cache.
        assertSame(first, MemoryCache.get("first"))
        MemoryCache.removeEntry("first")
        assertNull(MemoryCache.get("first"))
    }

    @Test
    fun diskCacheDropsTheLeastRecentlyUsedStepsAbove32() {
        DiskCache.init(RuntimeEnvironment.getApplication())
        val removed = mutableListOf<String>()
        DiskCache.setOnRemovedListener { removed += it }

        (0..32).forEach { DiskCache.store(step("k$it")) }

        assertEquals(listOf("k0"), removed)
        assertNull(DiskCache.getBitmap("k0"))
        assertEquals(40, DiskCache.getBitmap("k32")!!.width)
        // The listener is unregistered so this test's list gets no later removals.
        DiskCache.setOnRemovedListener(null)
    }

    @Test
    fun aStepThatCannotBeWrittenIsNotReportedStored() {
        DiskCache.init(RuntimeEnvironment.getApplication())
        // mCacheDir is private, so it is read by reflection to place the blocking folder inside
        // it.
        val cacheDir = DiskCache::class.java.getDeclaredField("mCacheDir").apply { isAccessible = true }.get(DiskCache) as java.io.File
        // A folder where the step's file would go: the file cannot be opened for writing.
        java.io.File(cacheDir, "cache_blocked").mkdirs()

        // A failed write makes store return false instead of throwing.
        assertFalse(DiskCache.store(step("blocked")))
    }
}

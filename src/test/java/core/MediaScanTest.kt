/*
 * Checks that building a MediaScanner on a file reaches the media provider with a scan request for
 * that file's canonical path. A ContentProvider registered under the "media" authority records
 * each call() as "method arg" in a queue held by the companion object. Because the queue lives
 * there, the provider instance the framework creates and the test read the same queue. The test
 * writes a real JPEG, builds the scanner, then waits for the first recorded call.
 */
package core

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import media.scan.MediaScanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A saved photo is handed to the media scanner. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaScanTest {

    /** The system's media provider as far as the scan goes: it records each file it is asked to scan. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            scans.add("$method $arg")
            return Bundle()
        }
        /**
         * Only call() records anything; the other operations answer null or 0.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    companion object {
        /**
         * Shared by every provider instance and the test; a LinkedBlockingQueue lets a call made
         * on another thread be awaited with poll.
         */
        val scans = LinkedBlockingQueue<String>()
    }

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun savedPhotoIsScanned() {
        // Must run before the scanner is built, so that the "media" authority resolves to this
        // provider.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val saved = folder.newFile("saved.jpg")
        // Compressing an 8x8 bitmap at quality 90 gives the file real JPEG content.
        saved.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        MediaScanner(RuntimeEnvironment.getApplication(), saved)

        // Waits up to ten seconds; poll returns null on timeout, and the next assertion reports
        // that.
        val scan = scans.poll(10, TimeUnit.SECONDS)
        assertTrue(scan != null)
        // The canonical path is used, so a temporary folder reached through a link still matches.
        assertEquals("scan_file ${saved.canonicalPath}", scan)
    }
}

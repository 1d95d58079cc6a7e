/*
 * Test helpers that start CollageActivity the way the app does and drive it under Robolectric.
 * photo writes JPEG files and bundle packs them for CollageActivity.newIntent. start registers an
 * in-memory MediaStore provider and Picasso's provider, builds the activity and waits until a
 * CollageView is attached. drawn renders that view, and save taps save and decodes the file handed
 * to the share screen. await advances the main looper in small steps until a condition holds, and
 * every wait in these helpers goes through it.
 */
package collage

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.elvalia.collagelib.CollageActivity
import com.elvalia.collagelib.R
import com.elvalia.collagelib.CollageView
import com.elvalia.collagelib.data.CollageMediaUriData
import com.elvalia.imagesharelib.ImageShareActivity
import com.elvalia.collagelib.data.CollageMultipleImageData
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Starts the collage screen as the app does and waits for its jobs. */
object CollageScreen {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The device's MediaStore images as far as the save reads them: an id, its file and "_data". */
    class MediaStoreProvider : ContentProvider() {
        // Rows live only in memory. Ids come from size + 1, so they are 1, 2, 3 in order of
        // insertion, and delete never removes a row.
        private val files = HashMap<Long, File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val id = files.size + 1L
            // The file is named after the display name, so two inserts with the same name share
            // one file.
            files[id] = File(context!!.getExternalFilesDir("Pictures"), "${values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)}.jpg")
            return ContentUris.withAppendedId(uri, id)
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri)]!!, ParcelFileDescriptor.parseMode(mode))
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { files[ContentUris.parseId(uri)]?.let { addRow(arrayOf(it.path)) } }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** A JPEG photo file of one colour, or of two: its right half [right]. */
    fun photo(name: String, width: Int, height: Int, color: Int, right: Int = color): CollageMediaUriData {
        val file = File(app.cacheDir, "$name.jpg")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // When right equals color, the half drawn here has the same colour and the photo stays one
        // colour.
        Canvas(bitmap).drawRect(width / 2f, 0f, width.toFloat(), height.toFloat(), android.graphics.Paint().apply { this.color = right })
        // JPEG is lossy, so pixels read back from these files are close to the given colours but
        // not exact.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return CollageMediaUriData(Uri.fromFile(file), file.path)
    }

    fun bundle(photos: List<CollageMediaUriData>, scrapBook: Boolean = false, blur: Boolean = false) = Bundle().apply {
        putParcelable("multiple_selection_result", CollageMultipleImageData(photos))
        putBoolean("is_scrap_book", scrapBook)
        putBoolean("is_blur", blur)
    }

    /** The controller of the last screen started, to recreate it. */
    lateinit var controller: org.robolectric.android.controller.ActivityController<CollageActivity>

    fun start(bundle: Bundle): CollageActivity {
        // Registered before the activity starts, so the save's inserts and file opens go to
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // The program's start creates Picasso's provider (the manifest names it); a test creates it here.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(CollageActivity::class.java, CollageActivity.newIntent(app, bundle)).setup()
        val activity = controller.get()
        // The CollageView is added only after the screen's own jobs have run, so start waits for
        // it.
        await { collageView(activity) != null }
        return activity
    }

    fun collageView(activity: CollageActivity): CollageView? = find(activity.window.decorView)

    private fun find(view: View): CollageView? {
        if (view is CollageView) return view
        // Searches depth first and returns the first CollageView found.
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }

    /** What the collage view shows now. */
    fun drawn(view: CollageView): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** Taps save and answers the saved collage, once the share screen is started with its path. */
    fun save(activity: CollageActivity): Bitmap {
        activity.findViewById<View>(R.id.layoutSave)!!.performClick()
        var share: android.content.Intent? = null
        // nextStartedActivity takes the intent off the queue, so it is kept the first time it is
        // seen.
        await { shadowOf(activity).nextStartedActivity?.also { share = it } != null }
        check(share!!.component!!.className == ImageShareActivity::class.java.name) { "not the share screen: $share" }
        // decodeFile gives null if the path names no readable picture.
        return android.graphics.BitmapFactory.decodeFile(share!!.getStringExtra("KEY_FILE_PATH"))
    }

    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // Advances the main looper's clock by 20 ms and runs what is due, while the sleep
            // gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
        }
        // Runs whatever the finished work posted, so the caller sees a settled screen.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

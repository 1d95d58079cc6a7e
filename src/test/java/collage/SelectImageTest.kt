/*
 * Takes the photo picker through to the collage. MediaStoreProvider, registered under MediaStore's
 * authority, serves two photos that the gallery fragment lists. Both photos are picked in multiple
 * selection, and applying the choice starts CollageActivity with their paths and the scrapbook
 * flag carried over.
 */
package collage

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewIdResources
import collage.CollageScreen.app
import collage.CollageScreen.await
import collage.CollageScreen.photo
import com.elvalia.collagelib.CollageActivity
import com.elvalia.collagelib.data.CollageMultipleImageData
import com.elvalia.gallerylib.ui.GalleryFragment
import com.elvalia.layoutlib.SelectImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking the collage's photos: the gallery in multiple selection, then the collage opens with them and the mode. */
@RunWith(RobolectricTestRunner::class)
class SelectImageTest {

    /** MediaStore's images as far as the gallery and the path lookup read them. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * The database lives in memory, so each provider instance starts empty.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER, bucket_id TEXT, " +
                "bucket_display_name TEXT, orientation INTEGER, _size INTEGER)")
        }
        override fun onCreate() = true
        /**
         * A URI ending in a numeric segment, such as .../images/media/5, returns that one row by
         * _id. Any other URI runs the caller's selection over the whole table.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if (uri.pathSegments.last().all { it.isDigit() }) db.query("images", p, "_id=?", arrayOf(uri.lastPathSegment), null, null, o)
            else db.query("images", p, s, a, null, null, o)
        /**
         * The new row id is appended to the external images URI, so the returned URI is one that
         * query resolves by id.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, values))
        override fun getType(uri: Uri): String? = null
        /**
         * Delete and update change nothing and report zero rows.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun twoPickedPhotosOpenTheCollageWithThemInTheChosenMode() {
        // Registering under MediaStore.AUTHORITY routes the app's resolver calls for media URIs to
        // this provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val paths = listOf(photo("first", 40, 30, Color.RED).path!!, photo("second", 30, 40, Color.BLUE).path!!)
        paths.forEachIndexed { index, path ->
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                // date_added values of 1000 and 1001 give the two rows distinct ages, and both
                // rows sit in one Camera bucket.
                put("_data", path); put("date_added", 1_000L + index); put("bucket_id", "1"); put("bucket_display_name", "Camera")
                put("orientation", 0); put("_size", 2_048L)
            })
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

        val screen = Robolectric.buildActivity(SelectImageActivity::class.java, Intent().putExtra("is_scrap_book", true)).setup().get()
        val gallery = (screen.supportFragmentManager.findFragmentByTag("gallery_lib_fragment_tag") as GalleryFragment).requireView()
        val list = gallery.findViewById<RecyclerView>(ViewIdResources.recyclerViewMediaList)!!
        // The list fills in asynchronously, so the test waits for both photos.
        await { list.adapter!!.itemCount == 2 }
        // The list is measured and laid out by hand at 1080 by 1920 so that its first two children
        // exist for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        // Awaiting an always-true condition only lets each pick settle before the next click.
        await { true }
        list.getChildAt(1).performClick()
        await { true }
        gallery.findViewById<View>(ViewIdResources.imageViewApplyMultiSelection)!!.performClick()

        // The picker finishes itself after starting the collage, so its started intent can be read
        // once it is finishing.
        await { screen.isFinishing }
        val collage = shadowOf(screen).nextStartedActivity
        assertEquals(CollageActivity::class.java.name, collage.component!!.className)
        val photos = collage.getParcelableExtra<CollageMultipleImageData>("multiple_selection_result")!!.mediaUriDataList!!
        // The paths are compared as sets, so the order in which the collage receives the photos
        // does not matter.
        assertEquals(paths.toSet(), photos.map { it.path }.toSet())
        assertTrue(collage.getBooleanExtra("is_scrap_book", false))
    }
}

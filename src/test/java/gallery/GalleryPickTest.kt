/*
 * Tests the gallery picker opened from the home page of the main activity. MediaStore is replaced
 * by an in-memory SQLite provider holding three images in two folders, and inserting them records
 * their content URIs in order. openGallery clicks the first shown clickable view whose text
 * contains "Mirror", then returns the activity and the GalleryFragment's view. Tests grant storage
 * permission first, or leave it out to check the refusal path. Loading runs off the main thread,
 * so await alternates looper idles with short sleeps. RecyclerViews are laid out explicitly before
 * their children are read or clicked.
 */
package gallery

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.ViewIdResources
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.gallerylib.ui.GalleryFragment
import com.elvalia.mirrorfree.MirrorFreeActivity
import com.elvalia.photoeditorlib.main.PhotoEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A home page editor button opens the gallery picker over the main Activity; the picked photo (from
 * the device's MediaStore images, by folder, or through another gallery app) opens the editor host with the button's
 * link. Without storage permission the picker lists nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GalleryPickTest {
    /**
     * The same Application instance Robolectric uses for the activities, so permissions granted on
     * it apply to them.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** MediaStore's images as far as the gallery reads them: one table, queried with the gallery's own SQL. */
    class MediaStoreProvider : ContentProvider() {
        // SQLiteDatabase.create(null) opens an in-memory database that lives as long as this
        // provider. The columns are those the picker reads.
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, date_added INTEGER, bucket_id TEXT, " +
                "bucket_display_name TEXT, orientation INTEGER, _size INTEGER)")
        }
        override fun onCreate() = true
        // Thumbnail queries get an empty cursor with the requested columns. All other queries run
        // the caller's projection, selection, arguments and order directly against the images
        // table, with no grouping.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            if ("thumbnails" in uri.pathSegments) android.database.MatrixCursor(p) else db.query("images", p, s, a, null, null, o)
        /** Each image's content: one small green PNG. */
        override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor {
            // Every URI, including a picked one, gets the same cache file, rewritten on each call.
            val file = java.io.File(context!!.cacheDir, "media.png")
            file.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .apply { eraseColor(android.graphics.Color.GREEN) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        }
        // The new row id becomes the last segment of an external images URI, so each inserted
        // image has its own content URI.
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, values))
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Filled in insertion order, so index 2 is c.png in Screenshots.
     */
    private val uris = mutableListOf<Uri>()

    @Before
    fun mediaStoreWithThreeImagesInTwoFolders() {
        // Registered under MediaStore's authority, so every MediaStore URI the app resolves
        // reaches this provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // date_added rises with the index (1000, 1001, 1002), so c.png is newest and Screenshots
        // sorts before Camera.
        listOf("Camera" to "a.jpg", "Camera" to "b.jpg", "Screenshots" to "c.png").forEachIndexed { index, (folder, name) ->
            uris += app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_data", "/storage/emulated/0/DCIM/$folder/$name")
                put("date_added", 1_000L + index)
                // The bucket id comes from the folder name's hash, so both Camera images share one
                // id.
                put("bucket_id", folder.hashCode().toString())
                put("bucket_display_name", folder)
                put("orientation", 0)
                put("_size", 2_048L)
            })!!
        }
    }

    /**
     * Both newer media permissions are granted together.
     */
    private fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)

    /** The main Activity with the gallery opened by the home page's Mirror button. */
    private fun openGallery(): Pair<MirrorFreeActivity, View> {
        // An empty intent carries no deep link, so the main activity opens on its home page.
        val main = Robolectric.buildActivity(MirrorFreeActivity::class.java, Intent()).setup().get()
        idle()
        // find searches children before their parent, so the match is the innermost clickable view
        // whose texts, its own or its descendants', include "Mirror".
        find(main.window.decorView) { it.hasOnClickListeners() && texts(it).contains("Mirror") }!!.performClick()
        idle()
        // The cast throws if the click did not attach the gallery under this tag.
        val gallery = main.supportFragmentManager.findFragmentByTag("gallery_lib_fragment_tag") as GalleryFragment
        return main to gallery.requireView()
    }

    private fun mediaList(gallery: View) = gallery.v<RecyclerView>(ViewIdResources.recyclerViewMediaList)

    @Test
    fun homeButtonOpensTheGalleryWhoseFolderFilterAndPickOpenTheEditorHost() {
        grantStorage()
        val (main, gallery) = openGallery()
        // All three inserted images are listed before any filter is applied.
        await { mediaList(gallery).adapter!!.itemCount == 3 }
        assertEquals("All photos", gallery.v<TextView>(ViewIdResources.textViewFolderName).text.toString())

        // Folder filter: the folder list, then Screenshots.
        gallery.v<View>(ViewIdResources.layoutFolderName).performClick()
        idle()
        val folders = gallery.v<RecyclerView>(ViewIdResources.recyclerViewFolders)
        // Laid out so the folder rows exist as children.
        layOut(folders)
        // Newest folder first.
        assertEquals(listOf("All photos", "Screenshots", "Camera"), (0 until folders.childCount).map { texts(folders.getChildAt(it))[0] })
        // Child 1 is Screenshots.
        folders.getChildAt(1).performClick()
        await { mediaList(gallery).adapter!!.itemCount == 1 }
        assertEquals("Screenshots", gallery.v<TextView>(ViewIdResources.textViewFolderName).text.toString())

        layOut(mediaList(gallery))
        // The one remaining item is c.png.
        mediaList(gallery).getChildAt(0).performClick()
        idle()
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(PhotoEditorActivity::class.java.name, editor.component!!.className)
        // The editor gets the picked image's own content URI from the provider.
        assertEquals(uris[2], editor.getParcelableExtra<Uri>(PhotoEditorActivity.KEY_IMAGE_URI))
        assertTrue(editor.getParcelableExtra<DeepLinkResult>(PhotoEditorActivity.KEY_DEEP_LINK_RESULT) is DeepLinkResult.MirrorDeepLinkData)
        // The picker fragment is removed once the editor starts.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("gallery_lib_fragment_tag"))
    }

    /** Glide loads each listed photo's thumbnail (through its disk cache). */
    @Test
    fun theListedPhotosShowTheirThumbnails() {
        grantStorage()
        val (_, gallery) = openGallery()
        await { mediaList(gallery).adapter!!.itemCount == 3 }
        layOut(mediaList(gallery))
        // Children that are not yet laid out give null, so the wait goes on until all three items
        // exist and have a drawable.
        await {
            (0 until 3).all { mediaList(gallery).getChildAt(it)?.v<android.widget.ImageView>(ViewIdResources.imageViewMediaItem)?.drawable != null }
        }
    }

    @Test
    fun refusedPermissionListsNothingAndPointsToTheSettings() {
        // No grantStorage here, so opening the picker triggers a permission request.
        val (main, gallery) = openGallery()
        // The picker asks for access on opening; the user refuses.
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
        // Every requested permission is answered as denied, delivered straight to the activity.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()
        val prompt = gallery.v<View>(ViewIdResources.permissionRequiredView)
        assertEquals(View.VISIBLE, prompt.visibility)
        assertTrue(texts(prompt).toString(), texts(prompt).contains("Go to settings"))
        // With access refused, nothing is listed and the folder selector is hidden.
        assertEquals(0, mediaList(gallery).adapter!!.itemCount)
        assertEquals(View.GONE, gallery.v<View>(ViewIdResources.layoutFolderName).visibility)
    }

    @Test
    fun photoPickedThroughAnotherGalleryAppOpensTheEditorHost() {
        grantStorage()
        val (main, gallery) = openGallery()
        // Opens a dialog offering other gallery apps, hosted in the gallery fragment's child
        // manager.
        gallery.v<View>(ViewIdResources.layoutGallery).performClick()
        idle()
        val galleryFragment = main.supportFragmentManager.findFragmentByTag("gallery_lib_fragment_tag") as GalleryFragment
        val picker = galleryFragment.childFragmentManager.findFragmentByTag("FRAGMENT_TAG_NATIVE_APP_PICKER") as DialogFragment
        picker.dialog!!.findViewById<View>(ViewIdResources.layoutMyDevice)!!.performClick()
        idle()
        // The recorded request is checked as an image content pick.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        val chosen = Uri.parse("content://com.example.photos/picked/9")
        // receiveResult feeds the result back to the activity as the other app would. The chosen
        // URI is not in the provider, and it reaches the editor unchanged.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(chosen))
        idle()
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(PhotoEditorActivity::class.java.name, editor.component!!.className)
        assertEquals(chosen, editor.getParcelableExtra<Uri>(PhotoEditorActivity.KEY_IMAGE_URI))
    }

    /**
     * The !! turns a missing view into an immediate NullPointerException.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds (MediaStore is read on background threads). */
    private fun await(condition: () -> Boolean) {
        // At most 500 rounds of idle then a 10 ms sleep, about 5 s of sleeping in all. The
        // condition is checked after each idle.
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * An exact 1080×1920 size, so RecyclerView creates its children however its parent was sized.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * Collects TextView texts depth-first, in child order. A view that is neither a TextView nor a
     * group contributes nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Hidden views and the stories feed are skipped with everything under them. Children are
     * searched before the view itself, so the deepest match wins.
     */
    private fun find(view: View, predicate: (View) -> Boolean): View? {
        // The story feed above the home page's buttons names its stories as the buttons are named.
        if (!view.isShown || view.id == com.elvalia.homepagelib.ViewIds.recyclerViewStories) return null
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), predicate)?.let { return it }
        }
        return if (predicate(view)) view else null
    }
}

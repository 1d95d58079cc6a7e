package gallery

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.gallery3.GalleryViewHolder
import com.elvalia.homepagelib.ViewIds
import com.elvalia.homepagelib.HomePageType
import com.elvalia.homepagelib.settings.SettingsDataSource
import com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery.GalleryState
import com.elvalia.mirrorfree.MirrorFreeActivity
import com.elvalia.photoeditorlib.main.PhotoEditorActivity
import gallery.GalleryPickTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The template page's gallery strip lists the device's recent photo; a tap hands its Uri to the editor host. A refusal
 * that the system will not ask again turns the strip's button to the settings.
 */
@RunWith(RobolectricTestRunner::class)
class TemplateGalleryPickTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            // The clock runs on: frames come only as it does.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    /** The main Activity on the template home page. */
    private fun templatePage(): MirrorFreeActivity {
        val settings = SettingsDataSource.create(app)
        runBlocking { settings.saveSettings(settings.settingsFlow().first().copy(homePageType = HomePageType.NEW)) }
        return Robolectric.buildActivity(MirrorFreeActivity::class.java).setup().get()
    }

    /** Lays out the page's widget list, tall enough to hold every widget, as the screen would. */
    private fun layOutWidgets(main: MirrorFreeActivity) {
        main.window.decorView.findViewById<View>(ViewIds.widgetsView)?.let { widgets ->
            widgets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            widgets.layout(0, 0, 1080, 8000)
        }
    }

    private fun strips(view: View): List<RecyclerView> =
        (if (view is RecyclerView && view.adapter?.javaClass?.name == "app.gallery3.GalleryAdapter") listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { strips(view.getChildAt(it)) } else emptyList())

    @Test
    fun templateGalleryStripShowsTheRecentPhotoAndATapOpensTheEditorHostWithIt() {
        // The page's before/after pictures fade in a loop that never ends: frames come only as the clock runs on.
        ShadowChoreographer.setPaused(true)
        Robolectric.setupContentProvider(GalleryPickTest.MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_data", "/storage/emulated/0/DCIM/Camera/a.jpg"); put("date_added", 1_000L)
            put("bucket_id", "1"); put("bucket_display_name", "Camera"); put("orientation", 0); put("_size", 2_048L)
        })!!
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        val main = templatePage()

        // The strip's shown items (laid out as the screen would), newest photo after the native gallery entry.
        val shown = {
            layOutWidgets(main)
            strips(main.window.decorView).firstOrNull()?.let { strip ->
                strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
                strip.layout(0, 0, 1080, 900)
                strip to (0 until strip.childCount).map { (strip.getChildViewHolder(strip.getChildAt(it)) as GalleryViewHolder).item }
            }
        }
        waitFor("the strip lists the photo") { (shown()?.second?.getOrNull(1) as? GalleryState.GalleryItem.MediaItem)?.uri == photo }
        val strip = shown()!!.first
        // Item 0 is the native gallery entry; item 1 the photo.
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("the editor host opens") { shadowOf(main).peekNextStartedActivity() != null }
        val editor = shadowOf(main).nextStartedActivity
        assertEquals(PhotoEditorActivity::class.java.name, editor.component!!.className)
        assertEquals(photo, editor.getParcelableExtra<Uri>(PhotoEditorActivity.KEY_IMAGE_URI))
    }

    @Test
    fun aRefusalTheSystemWillNotAskAgainTurnsTheStripsButtonToTheSettings() {
        ShadowChoreographer.setPaused(true)
        val main = templatePage()
        val button = {
            layOutWidgets(main)
            main.window.decorView.findViewById<TextView>(ViewIds.textViewAllowPermission)
        }
        waitFor("the strip asks for access") { button()?.text?.toString() == "Allow" }
        button()!!.performClick()
        // The user refuses; the system gives no rationale, so it will not show the dialog again.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitFor("the strip's button points to the settings") { button()?.text?.toString() == "Go to Settings" }
    }
}

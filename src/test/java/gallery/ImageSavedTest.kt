/*
 * Starts the saved-photo screen with the extras the spiral screen sends and checks what it shows
 * and what its list actions do. A real JPEG is written to the cache so the screen has an actual
 * file to decode and to share. The list is read back through its adapter as item ids, and clicks
 * go by each id's position. So the checks do not depend on where an action sits in the list.
 */
package gallery

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.elvalia.imagesavelib.ImageSaveListItem.SAVE_IMAGE_ID
import com.elvalia.imagesavelib.ImageSavedActivity
import com.elvalia.mirrorfree.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The legacy saved screen, started as the spiral screen starts it after saving: the saved photo, its list of
 * actions (no "Remove ads" for a pro user), "Saved" names the folder and "Share" sends the file.
 */
@RunWith(RobolectricTestRunner::class)
class ImageSavedTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun savedScreenShowsThePhotoAndSharesIt() {
        // A 60 by 40 blue JPEG. Its width of 60 is checked again once the screen has decoded it
        // into the ImageView.
        val file = File(app.cacheDir, "spiral.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // should_show_ads set to false stands for a pro user, so the list must leave out the
        // remove-ads entry.
        val intent = Intent(app, ImageSavedActivity::class.java)
            .putExtra("imagePath", file.path)
            .putExtra("urlFacebookLike", "https://www.facebook.com/page")
            .putExtra("folder", "Pictures/MirrorFree")
            .putExtra("twitter_message", "#mirror ")
            .putExtra("should_show_ads", false)
            .putExtra("show_inter_ad", false)
        // setup() runs the Activity through create, start and resume. Idling then runs the work it
        // posted.
        val screen = Robolectric.buildActivity(ImageSavedActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val photo = (screen.findViewById<ImageView>(R.id.saveImageImageView)!!.drawable as BitmapDrawable).bitmap
        assertEquals(60, photo.width)
        val list = screen.findViewById<ListView>(R.id.listview_saved_image)!!
        val ids = (0 until list.adapter.count).map { (list.adapter.getItem(it) as com.elvalia.imagesavelib.ImageSaveListItem).id }
        assertFalse(ids.contains(SAVE_IMAGE_ID.REMOVE_ADS))
        // Every SAVE_IMAGE_ID but REMOVE_ADS is listed, so the count is exactly one less than the
        // enum's size.
        assertEquals(SAVE_IMAGE_ID.values().size - 1, ids.size)

        // The position is looked up from the ids, so reordering the list does not break the click.
        // The toast must name the folder extra as given.
        list.performItemClick(null, ids.indexOf(SAVE_IMAGE_ID.SAVE_IMAGE), 0)
        assertEquals("Image saved to Pictures/MirrorFree", ShadowToast.getTextOfLatestToast())

        // Share must start an ACTION_SEND whose stream extra is the file Uri of the saved photo.
        list.performItemClick(null, ids.indexOf(SAVE_IMAGE_ID.SHARE), 0)
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(Uri.fromFile(file), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}

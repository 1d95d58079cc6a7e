package effects

import android.app.Activity
import com.elvalia.imagesharelib.ImageShareActivity
import org.robolectric.Shadows.shadowOf

/** The file the share screen was last opened on from the activity, or null when the last screen started is another. */
fun sharedFilePath(activity: Activity): String? = shadowOf(activity).peekNextStartedActivity()
    ?.takeIf { it.component?.className == ImageShareActivity::class.java.name }?.getStringExtra("KEY_FILE_PATH")

package bitmapsave

import android.graphics.Bitmap
import androidx.annotation.StringRes
import com.elvalia.android_core.bitmapsaver.ImageFileExtension

/**
 * A bitmap to write into the app's directory whose name the string resource [directory] holds.
 */
data class BitmapSaveRequest(
    val bitmap: Bitmap,
    val fileExtension: ImageFileExtension,
    @StringRes val directory: Int
)

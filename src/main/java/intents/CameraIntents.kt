package intents

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * The grant flags give the camera app read and write access to imageUri, which a content URI
 * needs.
 */
object CameraIntents {

    /**
     * The system camera's capture request, writing the photo to [imageUri].
     */
    fun createCaptureIntent(imageUri: Uri): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

package com.elvalia.gallerylib.ui.common.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import app.premium.ActivityHelper
import intents.CameraIntents
import app.gallery.intent.createIntent
import errorreporting.CrashLogger
import res.R

/**
 * Launches the system camera intent for capturing a photo.
 *
 * This extension creates a camera intent for [imageUri] using
 * [CameraIntents.createCaptureIntent] and launches it.
 *
 * If the launch fails, the error is reported and a "no camera" message is shown.
 */
fun ActivityResultLauncher<Intent>.launchCameraCapture(
    context: Context?,
    imageUri: Uri,
) {
    // Any exception from building or launching the intent, such as no activity to handle it, is
    // caught and shown as a missing-camera message.
    try {
        // This runs before launch, so it is recorded even when the launch then throws.
        ActivityHelper.onExternalActivityLaunch()
        val cameraIntent = CameraIntents.createCaptureIntent(imageUri)
        launch(cameraIntent)
    } catch (err: Exception) {
        CrashLogger.reportError(err)
        showToast(context, R.string.photo_activity_no_camera)
    }
}

/**
 * Launches the gallery intent built from the media type, selection type and selection app.
 *
 * If the launch fails, the error is reported and a "no gallery" message is shown.
 */
fun ActivityResultLauncher<Intent>.launchImageSaveIntent(
    context: Context?,
    mediaType: GalleryMediaType,
    selectionType: GallerySelectionType,
    selectionApp: GallerySelectionApp,
) {
    try {
        // Here the launch happens first, so onExternalActivityLaunch is recorded only when launch
        // did not throw.
        val intent = createIntent(mediaType, selectionType, selectionApp)
        launch(intent)
        ActivityHelper.onExternalActivityLaunch()
    } catch (err: Exception) {
        // A null context still reports the error but shows no toast.
        CrashLogger.reportError(err)
        showToast(context, R.string.save_image_lib_no_gallery)
    }
}

/**
 * Registers the request permission callback.
 */
fun Fragment.registerPermissionRequest(permissionResult: (Map<String, Boolean>) -> Unit) =
    registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        permissionResult.invoke(results)
    }

/**
 * Registers a callback to receive the Uris of the selected media.
 *
 * The callback is invoked only when the result is [Activity.RESULT_OK].
 */
fun Fragment.registerSelectMediaRequest(selectMediaResult: (List<Uri>) -> Unit) =
    registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any other result code, including a cancel, invokes nothing.
        if (it.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK with no data intent gives an empty list, not a skipped callback.
            val resultUris = it.data?.getUrisFromIntent() ?: emptyList()
            selectMediaResult.invoke(resultUris)
        }
    }

/**
 * Registers a callback to receive the result of taking a picture.
 *
 * The callback will be invoked with `true` when the result is [Activity.RESULT_OK],
 * or `false` otherwise.
 */
fun Fragment.registerTakePictureRequest(takePictureResult: (Boolean) -> Unit) =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        takePictureResult.invoke(result.resultCode == Activity.RESULT_OK)
    }

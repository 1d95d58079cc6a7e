/*
 * Builds Coil image requests from an ImageSource. It either enqueues them into an ImageView or
 * executes them as a suspending call that returns the result. Both paths share buildImageRequest,
 * so any request that has data is sized to 300 with hardware bitmaps disabled.
 */
package com.elvalia.homepagelib.template.internal.utils.extensions

import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import common.state.ImageSource
import com.elvalia.homepagelib.template.internal.downloader.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun buildImageRequest(
    mediaState: ImageSource,
    context: Context
): ImageRequest.Builder {
    return when (mediaState) {
        is ImageSource.Asset -> {
            ImageRequest.Builder(context)
                .data(mediaState.mediaUri)
                .size(300)
                .allowHardware(false)
        }
        is ImageSource.FileSource -> {
            // A file source is loaded from its local downloaded path only after its download has
            // completed.
            if (mediaState.fileDownloadState is DownloadState.Completed) {
                ImageRequest.Builder(context)
                    .data(mediaState.fileDownloadState.downloadedFilePath)
                    .size(300)
                    .allowHardware(false)
            } else {
                // For pending or failed downloads, the builder gets no data, size or hardware
                // setting.
                ImageRequest.Builder(context)
            }
        }
        is ImageSource.ResourceSource -> {
            ImageRequest.Builder(context)
                .data(mediaState.drawableRes)
                .size(300)
                .allowHardware(false)
        }
    }
}

fun ImageSource.loadIntoImageView(
    imageView: ImageView
) {
    val imageRequest = buildImageRequest(
        mediaState = this,
        context = imageView.context
    )
        .target(imageView)
        .build()

    // enqueue returns immediately; the view receives the image when the request finishes.
    Coil.imageLoader(context = imageView.context).enqueue(imageRequest)
}

suspend fun ImageSource.loadWithCoil(context: Context): ImageResult {
    // execute suspends until loading ends, and this work runs on the IO dispatcher.
    return withContext(Dispatchers.IO) {
        Coil.imageLoader(context)
            .execute(
                buildImageRequest(
                    mediaState = this@loadWithCoil,
                    context = context
                ).build()
            )
    }
}

/*
 * Idle, Progress, Success and Error each fix isLoading by default, and only Progress defaults to
 * true, turning the overlay on.
 */
package com.elvalia.magiclib.downloader.client

import android.graphics.Bitmap

/**
 * The state of one magic style request; isLoading carries the screen's loading overlay flag.
 */
sealed class MagicDownloadState {

    abstract val isLoading: Boolean

    data class Idle(override val isLoading: Boolean = false) : MagicDownloadState()

    data class Progress(val styleId: String, override val isLoading: Boolean = true) : MagicDownloadState()

    /**
     * filePath is where the styled photo was saved, or where it was read back from.
     */
    data class Success(
        val styleId: String,
        val bitmap: Bitmap,
        val filePath: String,
        override val isLoading: Boolean = false
    ) : MagicDownloadState()

    data class Error(
        val styleId: String,
        val throwable: Throwable,
        override val isLoading: Boolean = false
    ) : MagicDownloadState()
}

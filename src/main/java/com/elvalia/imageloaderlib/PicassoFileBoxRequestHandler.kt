/*
 * Lets Picasso load http and https image URIs through a FileBox. It accepts only those schemes and
 * passes the URI string to the FileBox. It waits on the response stream until a Completed or Error
 * item arrives, then decodes the recorded file into a bitmap marked as loaded from disk. An
 * Error's throwable is rethrown.
 */
package com.elvalia.imageloaderlib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.filebox.core.FileBoxRequest
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler

class PicassoFileBoxRequestHandler(private val fileBox: FileBox) : RequestHandler() {

    private val allowedSchemes = setOf(
        "http", "https"
    )

    override fun canHandleRequest(data: Request?): Boolean {
        // A null request or URI gives a null scheme, which is not in the set, so the request is
        // declined.
        return allowedSchemes.contains(data?.uri?.scheme)
    }

    override fun load(request: Request?, networkPolicy: Int): RequestHandler.Result? {
        val selectedPatterns = FileBoxRequest(
            request?.uri?.toString() ?: ""
        )

        // Blocks until the first finished (successful or failed) response arrives
        val fileBoxResponse = fileBox.get(selectedPatterns)
            .filter { it is FileBoxResponse.Completed || it is FileBoxResponse.Error }
            .blockingFirst()

        return when (fileBoxResponse) {
            is FileBoxResponse.Completed -> {
                createResult(fileBoxResponse)
            }
            is FileBoxResponse.Error -> {
                throw fileBoxResponse.throwable
            }
            else -> null
        }
    }

    fun decodeBitmap(path: String): Bitmap {
        return BitmapFactory.decodeFile(path)
    }

    fun createResult(fileBoxResponse: FileBoxResponse.Completed): RequestHandler.Result {
        val selectedFile = fileBoxResponse.record
        // The file is decoded at full size, since no options from the request are passed to
        // decodeFile.
        return RequestHandler.Result(decodeBitmap(selectedFile.filePath), Picasso.LoadedFrom.DISK)
    }
}

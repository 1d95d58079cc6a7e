package com.elvalia.magiclib.downloader.client

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Sends the photo to the magic server with the style to apply and answers the styled photo. The
 * server's address is the setting magic.server.url (a server on this machine by default); the
 * request carries the device time, and a server that finds it wrong answers 403 "wrong date",
 * which is given as WrongDateError.
 */
class MagicDownloaderClient(context: Context, private val client: OkHttpClient = OkHttpClient()) {

    private val appContext = context.applicationContext

    fun style(bitmap: Bitmap, styleId: String, entryPoint: String): Single<Bitmap> = Single.fromCallable {
        // PNG is lossless, so the quality of 100 has no effect on it.
        val photo = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val request = Request.Builder()
            .url(serverUrl() + "?styleId=" + styleId + "&entryPoint=" + entryPoint)
            .header("X-Device-Time", System.currentTimeMillis().toString())
            .header("X-Package", appContext.packageName)
            .post(photo.toRequestBody("image/png".toMediaType()))
            .build()
        // execute blocks, so the Single has to be subscribed off the main thread.
        client.newCall(request).execute().use { response ->
            if (response.code == 403 && response.body?.string()?.trim() == "wrong date") throw WrongDateError()
            if (!response.isSuccessful) throw IOException("Magic server answered " + response.code)
            val bytes = response.body!!.bytes()
            // Bytes that don't decode become an IOException rather than a null bitmap.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Magic server answered no image")
        }
    }

    companion object {
        const val SERVER_URL_PROPERTY = "magic.server.url"
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:8092/magic"

        /**
         * The property is read on every call, so a change applies to the next request.
         */
        fun serverUrl(): String = System.getProperty(SERVER_URL_PROPERTY) ?: DEFAULT_SERVER_URL
    }
}

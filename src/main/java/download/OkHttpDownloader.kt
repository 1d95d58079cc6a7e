/*
 * Adapts an OkHttp client to the Downloader interface by turning a request's URL into a Single
 * that runs the call only when subscribed. download hands the work to downloadToStream. That
 * method builds a GET request from the URL alone and executes it synchronously on the subscribing
 * thread. It then emits an HttpResponse holding the open body stream, its length and its ETag, or
 * an error.
 */
package download

import network.client.Downloader
import network.client.HttpRequest
import network.client.HttpResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException

class OkHttpDownloader(
    private val okhttpClient: OkHttpClient
) : Downloader {

    override fun download(downloaderClientRequest: HttpRequest): Single<HttpResponse> {
        return Single.create {
            downloadToStream(downloaderClientRequest, it)
        }
    }

    private fun downloadToStream(
        downloaderClientRequest: HttpRequest,
        emitter: SingleEmitter<HttpResponse>
    ) {
        try {
            val request = Request.Builder()
                .url(downloaderClientRequest.url)
                .build()

            val response = okhttpClient.newCall(request).execute()
            val body = response.body
            val inputStream = body?.byteStream()
            // A missing body gives 0, while OkHttp's own -1 for an unknown length is passed
            // through unchanged.
            val contentLength: Long = body?.contentLength() ?: 0L
            // A missing ETag header is handed on as an empty value rather than null.
            val eTag: String = getETag(response) ?: ""

            // isSuccessful covers status codes 200 to 299 only.
            if (response.isSuccessful) {
                emitter.onSuccess(
                    HttpResponse(
                        downloaderClientRequest,
                        inputStream!!,
                        contentLength,
                        eTag
                    )
                )
            } else {
                // For other status codes the error carries only the HTTP reason phrase, not the
                // code.
                emitter.onError(IOException(response.message))
            }
        } catch (exception: Exception) {
            // Failures such as a malformed URL, a network error, or a successful response with no
            // body (the !! above) reach subscribers as onError instead of being thrown.
            emitter.onError(exception)
        }
    }

    /**
     * OkHttp matches header names without regard to case.
     */
    fun getETag(response: Response): String? = response.headers["ETag"]
}

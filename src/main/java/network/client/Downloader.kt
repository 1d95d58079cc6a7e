package network.client

import io.reactivex.Single

/**
 * Fetches the body of a request as a stream.
 */
interface Downloader {
    /**
     * One response per request, or an error, through the Single.
     */
    fun download(downloaderClientRequest: HttpRequest): Single<HttpResponse>
}

/*
 * Bundles a response body stream with its request, content length and ETag.
 */
package network.client

import java.io.InputStream

class HttpResponse(
    val request: HttpRequest,
    val inputStream: InputStream,
    val contentLength: Long,
    val etag: String
) {

}

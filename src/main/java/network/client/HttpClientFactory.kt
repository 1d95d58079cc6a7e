/*
 * Builds a Downloader backed by an OkHttp client whose connect and read timeouts come from the
 * config, read as milliseconds; create only delegates to buildClient.
 */
package network.client

import download.OkHttpDownloader
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClientFactory {
    fun create(config: HttpClientConfig): Downloader {
        return buildClient(config)
    }

    fun buildClient(config: HttpClientConfig): Downloader {
        val client = OkHttpClient.Builder()
            .connectTimeout(config.connectTimeout().toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(config.readTimeout().toLong(), TimeUnit.MILLISECONDS)
            .build()
        return OkHttpDownloader(client)
    }
}

/*
 * Asks the system media scanner to index one file. Construction connects, the connected callback
 * requests the scan, and the completion callback disconnects. Each instance therefore scans once
 * and needs no further calls.
 */
package app.media

import android.content.Context
import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.MediaScannerConnectionClient
import android.net.Uri
import java.io.File

class MediaScanNotifier(context: Context, file: File) : MediaScannerConnectionClient {

    private val filePath = file.absolutePath
    /**
     * Registers this object as the client, so both callbacks below arrive here.
     */
    private val connection = MediaScannerConnection(context, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(filePath, null)
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        connection.disconnect()
    }
}

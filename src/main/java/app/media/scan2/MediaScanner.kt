/*
 * Asks the system media scanner to scan one file. The constructor stores the absolute path and
 * connects at once. The connected callback scans that path with no MIME type, and the completion
 * callback disconnects.
 */
package app.media.scan2

import android.content.Context
import android.media.MediaScannerConnection
import android.media.MediaScannerConnection.MediaScannerConnectionClient
import android.net.Uri
import java.io.File

class MediaScanner(context: Context, file: File) : MediaScannerConnectionClient {
    private val connection: MediaScannerConnection?
    private val path: String

    init {
        path = file.absolutePath
        connection = MediaScannerConnection(context, this)
        connection!!.connect()
    }

    override fun onMediaScannerConnected() {
        connection?.scanFile(path, null)
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        connection?.disconnect()
    }
}

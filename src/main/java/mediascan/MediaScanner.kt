/*
 * Asks the system media scanner to index one file. The constructor connects, the connected
 * callback requests the scan with no MIME type, and the completion callback disconnects. All work
 * starts from construction, so creating an instance is the whole call.
 */
package mediascan

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

import java.io.File

class MediaScanner(
    context: Context,
    file: File
) : MediaScannerConnection.MediaScannerConnectionClient {
    private val filePath = file.absolutePath
    private val connection: MediaScannerConnection = MediaScannerConnection(context, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection?.scanFile(filePath, null)
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        connection?.disconnect()
    }
}

/*
 * Has the system media scanner index one file: construction connects, the connected callback scans
 * the file's absolute path with no MIME type, and completion disconnects, so each instance scans
 * once.
 */
package app.media.scan

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

class MediaScanner(context: Context, file: File) :
    MediaScannerConnection.MediaScannerConnectionClient {

    private val scanner: MediaScannerConnection?
    private val path = file.absolutePath

    init {
        scanner = MediaScannerConnection(context, this).also(MediaScannerConnection::connect)
    }

    override fun onMediaScannerConnected() {
        scanner?.scanFile(path, null)
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        scanner?.disconnect()
    }


}

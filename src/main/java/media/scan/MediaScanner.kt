package media.scan

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/**
 * Basic single file media scanner.
 *
 * @param context Context for the media scanner connection.
 * @param file File which will be scanned
 *
 */
class MediaScanner(context: Context, file: File) : MediaScannerConnection.MediaScannerConnectionClient {

    private val path: String = file.absolutePath
    private val connection: MediaScannerConnection = MediaScannerConnection(context, this)

    /**
     * Connects to new media scanner instance.
     */
    init {
        // The scan starts only once the connection callback fires, so connecting here is what
        // triggers the scan.
        connection.connect()
    }

    /**
     * Called when connection to scanner is ready.
     * Scans the path.
     */
    override fun onMediaScannerConnected() {
        // A null mime type makes the scanner infer the type from the file extension.
        connection?.scanFile(path, null)
    }

    /**
     * Called when the scan is completed; disconnects from the media scanner.
     *
     * @param path Path of the media file
     * @param uri Content Uri of the scanned media file.
     */
    override fun onScanCompleted(path: String, uri: Uri?) {
        // Disconnects after the single file is scanned, so each instance scans one file only.
        connection?.disconnect()
    }
}

package app.filebox

import storage.DirectoryResolver
import java.io.File

/**
 * A named folder under the resolver's storage root, made again whenever it is asked for and missing.
 */
class FileBoxDirectory(
    private val resolver: DirectoryResolver,
    val folderName: String = "filebox"
) {
    /**
     * Read through the resolver on every access rather than stored, so each read resolves the
     * folder again.
     */
    val directory: File
        get() = resolver.resolve(folderName)
}

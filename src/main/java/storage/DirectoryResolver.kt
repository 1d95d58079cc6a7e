package storage

import java.io.File

/**
 * Gives the folder of the given name under one storage root.
 */
interface DirectoryResolver {
    /**
     * Implementations choose the root; callers pass only the folder's name.
     */
    fun resolve(folderName: String): File
}

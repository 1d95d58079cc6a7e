/*
 * Resolves a folder name to a subdirectory of the app cache directory, creating it and any missing
 * parents when it does not exist yet.
 */
package storage

import android.content.Context

import java.io.File

open class CacheDirectoryResolver(private val appContext: Context) :
    DirectoryResolver {
    override fun resolve(folderName: String): File {
        val fileToReturn = File(appContext.cacheDir, folderName)

        if (!fileToReturn.exists()) {
            fileToReturn.mkdirs()
        }

        return fileToReturn
    }
}

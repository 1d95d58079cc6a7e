/*
 * Resolves a folder name to a subdirectory of the app-specific external files directory, creating
 * it when absent.
 */
package storage

import android.content.Context

import java.io.File
import java.io.FileNotFoundException

open class ExternalDirectoryResolver(private val appContext: Context) :
    DirectoryResolver {
    override fun resolve(folderName: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable. The chain then
        // tries internal files, then cache, and throws only if all three are null.
        val externalFilesDir = appContext.getExternalFilesDir(null)
            ?: appContext.filesDir
            ?: appContext.cacheDir
            ?: throw FileNotFoundException("Can not access external files.")

        val fileToReturn = File(externalFilesDir, folderName)

        if (!fileToReturn.exists()) {
            fileToReturn.mkdirs()
        }

        return fileToReturn
    }
}

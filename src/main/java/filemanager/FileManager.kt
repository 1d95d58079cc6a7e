package filemanager

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * A folder of the app's files (folderName under filesDir) where the magic results are kept, one
 * PNG per style.
 */
class FileManager(context: Context, folderName: String) {

    private val folder = File(context.applicationContext.filesDir, folderName)

    fun file(name: String): File = File(folder, "$name.png")

    fun save(name: String, bitmap: Bitmap): File {
        folder.mkdirs()
        val file = file(name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun clear() {
        folder.deleteRecursively()
    }
}

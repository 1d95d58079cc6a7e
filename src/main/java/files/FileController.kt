package files

import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * The files of one FileBox folder.
 */
class FileController(private val directory: File) {

    val files: Single<List<File>>
        get() = Single.fromCallable { directory.listFiles()?.filter { it.isFile } ?: emptyList() }

    fun deleteFiles(filePaths: List<String>): Completable = Completable.fromAction {
        filePaths.forEach { File(it).delete() }
    }

    fun deleteFile(file: File): Completable = Completable.fromAction { file.delete() }
}

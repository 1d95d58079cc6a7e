/*
 * Lazily creates one shared FileBox on external storage whose entries live for two days. The
 * FileBox is cached, and later calls return it without using their context.
 */
package filebox

import android.content.Context
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.core.FileBox
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import java.util.concurrent.TimeUnit

object FileBoxManager {

    /**
     * Publicly writable. getFileBox builds a new instance only while this is null.
     */
    var fileBox: FileBox? = null

    private fun createConfig(): FileBoxConfig {
        return FileBoxConfig.Builder()
                .setDirectory(DirectoryType.EXTERNAL)
                .setTimeToLive(TimeUnit.DAYS.toMillis(2))
                .build()
    }

    fun getFileBox(context: Context): FileBox {
        if (fileBox == null) {
            fileBox = FileBoxProvider.create(context, createConfig())
        }
        return fileBox!!
    }
}

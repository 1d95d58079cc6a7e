package filebox

import android.content.Context
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.core.b_2
import com.elvalia.filebox.core.c_2
import com.elvalia.filebox.core.n_2
import java.util.concurrent.TimeUnit

object FileBoxManager {

    var fileBox: b_2? = null

    /**
     * Files go to external storage and are kept for two days, expressed in milliseconds.
     */
    private fun createConfig(): c_2 {
        return c_2.b_2()
                .b(DirectoryType.EXTERNAL)
                .c(TimeUnit.DAYS.toMillis(2))
                .a()
    }

    /**
     * Lazily builds one shared instance on first call; the check is not synchronized, so
     * concurrent first calls may each create one.
     */
    fun getFileBox(context: Context): b_2 {
        if (fileBox == null) {
            fileBox = n_2.a(context, createConfig())
        }
        return fileBox!!
    }
}

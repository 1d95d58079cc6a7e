package filecleanup

import com.elvalia.filebox.core.FileRecord
import java.io.File

/**
 * Container for invalid data detected
 */
data class InvalidDataState(
    val invalidExternalFiles: List<File>,
    val invalidCacheFiles: List<File>,
    val invalidRecords: List<FileRecord>
)

package deletion

import com.elvalia.filebox.core.FileRecord

/**
 * What one sync removes: the records whose files are gone and the files that have no record.
 */
class RecordDeletion(
    val record: List<FileRecord>,
    val filePaths: List<String>
)

package com.elvalia.filebox.core

/**
 * The states of a request: each file that has to be downloaded reports Started and Downloading;
 * the request ends with Completed (the records of all its files) or with the Error of the first
 * file that failed.
 */
sealed class FileBoxResponse(open val record: FileRecord) {

    data class Started(override val record: FileRecord) : FileBoxResponse(record)

    data class Downloading(override val record: FileRecord, val progress: Float) : FileBoxResponse(record)

    /**
     * records defaults to this one record. FileBoxImpl passes every record of the request, with
     * record set to the last.
     */
    data class Completed(
        override val record: FileRecord,
        val records: List<FileRecord> = listOf(record)
    ) : FileBoxResponse(record)

    data class Error(override val record: FileRecord, val throwable: Throwable) : FileBoxResponse(record)
}

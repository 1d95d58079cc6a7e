package com.elvalia.filebox.core.sync

import com.elvalia.filebox.core.FileRecord
import deletion.RecordDeletion
import io.reactivex.functions.BiFunction
import java.io.File

/**
 * The files of the folder that no record names, except those written in the last minute: a download
 * lands in the folder just before its record is saved, and another box's sync must not take it.
 */
internal class FilesZipper : BiFunction<List<FileRecord>, List<File>, List<File>> {
    override fun apply(records: List<FileRecord>, files: List<File>): List<File> {
        // Paths are compared in absolute form, so a relative filePath still matches its file.
        val recordedPaths = records.map { File(it.filePath).absolutePath }.toSet()
        // Files modified after this moment are kept: a file written 30 s ago survives, while an
        // unrecorded one 2 min old is returned.
        val settled = System.currentTimeMillis() - LANDING_MILLIS
        return files.filter { it.absolutePath !in recordedPaths && it.lastModified() < settled }
    }

    private companion object {
        const val LANDING_MILLIS = 60_000L
    }
}

/**
 * The records whose file is not in the folder any more.
 */
internal class RecordsZipper : BiFunction<List<FileRecord>, List<File>, List<FileRecord>> {
    override fun apply(records: List<FileRecord>, files: List<File>): List<FileRecord> {
        val filePaths = files.map { it.absolutePath }.toSet()
        // A record is returned only when no listed file has its absolute path.
        return records.filter { File(it.filePath).absolutePath !in filePaths }
    }
}

/**
 * Joins the unrecorded files and the records without files into one RecordDeletion.
 */
internal class SyncCombiner : BiFunction<List<File>, List<FileRecord>, RecordDeletion> {
    override fun apply(files: List<File>, records: List<FileRecord>): RecordDeletion {
        return RecordDeletion(records, files.map { it.path })
    }
}

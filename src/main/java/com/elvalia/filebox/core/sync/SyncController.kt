package com.elvalia.filebox.core.sync

import com.elvalia.filebox.core.FileRecord
import deletion.RecordDeletion
import files.FileController
import lo.n_2
import lo.t_2
import records.RecordStore
import app.rx.addDisposable
import java.io.File
import java.util.Date

internal class SyncController(
    private val recorder: RecordStore,
    private val fileController: FileController
) {

    /**
     * These two flags only become true once each step has finished, whether it succeeded or
     * failed.
     */
    private var isSynced = false
    private var isOldRecordsDeleted = false

    private var disposables = oo.a_2()

    fun reset() {

        //If sync isn't completed
        if (!isAllDone() && !disposables.d()) {
            // Cancels the running sync and old-record cleanup before the flags are cleared, so a
            // late callback from the previous run cannot mark the new run as done.
            disposeSync()
        }

        // A fresh container is needed because a disposed one cannot take new subscriptions;
        // startSync then adds to this one.
        disposables = oo.a_2()
        isSynced = false
        isOldRecordsDeleted = false

        if (!disposables.d()) {
            startSync()
        }
    }

    private fun disposeSync() {
        if (!disposables.d()) {
            disposables.f()
        }
    }

    private fun deleteRecord(record: RecordDeletion): lo.a_2 {
        return recorder.delete(record.record)
            .c(fileController.deleteFiles(record.filePaths))
            .s(yo.a_2.c())
    }

    private fun deleteOldRecords(): lo.a_2 {
        // Taken once, so every record in this pass is measured against the same moment.
        val currentTimeInMillis = Date().time
        return recorder.records
            .u()
            .I {
                n_2.T(it)
            }
            .H {
                // Age in milliseconds since the record's timestamp; a record older than the
                // retention time is deleted together with its file.
                val diff = currentTimeInMillis - it.timestamp
                diff > RetentionPolicy.BIG_EVENT_RATE.time
            }
            .M { record ->
                recorder.deleteRecord(record)
                    .c(fileController.deleteFile(File(record.path)))
            }
            .s(yo.a_2.c())
            .n(yo.a_2.c())
    }

    private fun zipFiles(): t_2<List<File>> =
        t_2.v(

            recorder.records,
            fileController.files,
            FilesZipper()
        )
            .t(yo.a_2.c())
            .n(yo.a_2.c())

    private fun zipRecords(): t_2<List<FileRecord>> =
        t_2.v(

            recorder.records,
            fileController.files,
            RecordsZipper()
        )
            .t(yo.a_2.c())
            .n(yo.a_2.c())

    private fun startSync() {

        // An error also marks each step as finished
        disposables.addDisposable(

            t_2.v(

                zipFiles(),

                zipRecords(),

                SyncCombiner()
            ).h {
                // Each combined result from the two zips is deleted, the record first and its
                // files after.
                deleteRecord(it)
            }
                .s(yo.a_2.c())
                .n(yo.a_2.c())
                .q({
                    isSynced = true
                }, {
                    isSynced = true
                })
        )


        disposables.addDisposable(

            deleteOldRecords()
                .s(yo.a_2.c())
                .n(yo.a_2.c())
                .q({
                    // Set on error too, so a failed cleanup does not keep reset from treating the
                    // run as finished.
                    isOldRecordsDeleted = true
                }, {
                    isOldRecordsDeleted = true
                })
        )
    }

    private fun isAllDone(): Boolean = isSynced && isOldRecordsDeleted
}

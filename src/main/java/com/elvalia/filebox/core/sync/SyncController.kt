/*
 * Reconciles stored records with the files on disk and prunes records older than a retention
 * window, running both jobs on the IO scheduler. reset() cancels an unfinished run, clears both
 * completion flags and calls startSync(), which starts the two jobs as independent subscriptions
 * in one CompositeDisposable. Each job sets its own flag when it ends, and isAllDone() reads both
 * flags on the next reset().
 */
package com.elvalia.filebox.core.sync

import com.elvalia.filebox.core.FileRecord
import deletion.RecordDeletion
import files.FileController
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import records.RecordStore
import app.rx.addDisposable
import java.io.File
import java.util.Date

internal class SyncController(
    private val recorder: RecordStore,
    private val fileController: FileController
) {

    private var isSynced = false
    private var isOldRecordsDeleted = false

    private var disposables = CompositeDisposable()

    fun reset() {

        //If sync isn't completed
        if (!isAllDone() && !disposables.isDisposed) {
            disposeSync()
        }

        // A disposed CompositeDisposable cannot hold new subscriptions, so a fresh one replaces it
        // before startSync() adds to it.
        disposables = CompositeDisposable()
        isSynced = false
        isOldRecordsDeleted = false

        if (!disposables.isDisposed) {
            startSync()
        }
    }

    fun disposeSync() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * The files are deleted only after the record deletion completes; if that deletion fails, the
     * file deletion is never subscribed.
     */
    private fun deleteRecord(record: RecordDeletion): Completable {
        return recorder.delete(record.record)
            .andThen(fileController.deleteFiles(record.filePaths))
            .subscribeOn(Schedulers.io())
    }

    private fun deleteOldRecords(): Completable {
        // Now is read once, so every record is compared with the same instant: with now 1,000,000
        // and timestamp 400,000, diff is 600,000, and the record is deleted only if that exceeds
        // the retention time.
        val currentTimeInMillis = Date().time
        return recorder.records
            .toObservable()
            .flatMap {
                Observable.fromIterable(it)
            }
            .filter {
                val diff = currentTimeInMillis - it.timestamp
                diff > RetentionPolicy.BIG_EVENT_RATE.time
            }
            .flatMapCompletable { record ->
                recorder.deleteRecord(record)
                    .andThen(fileController.deleteFile(File(record.filePath)))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /**
     * Waits for both the record list and the file list, then lets FilesZipper combine them into a
     * list of files.
     */
    private fun zipFiles(): Single<List<File>> =
        Single.zip(

            recorder.records,
            fileController.files,
            FilesZipper()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    /**
     * Uses the same two sources as zipFiles(), but RecordsZipper combines them into a list of
     * records.
     */
    private fun zipRecords(): Single<List<FileRecord>> =
        Single.zip(

            recorder.records,
            fileController.files,
            RecordsZipper()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    private fun startSync() {

        // An error also marks each step as finished
        disposables.addDisposable(

            Single.zip(

                zipFiles(),

                zipRecords(),

                SyncCombiner()
            ).flatMapCompletable {
                // SyncCombiner merges both zipped lists into one RecordDeletion, so a single
                // deleteRecord call runs per sync.
                deleteRecord(it)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    isSynced = true
                }, {
                    isSynced = true
                })
        )


        disposables.addDisposable(

            deleteOldRecords()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    isOldRecordsDeleted = true
                }, {
                    isOldRecordsDeleted = true
                })
        )
    }

    /**
     * True only after both subscriptions started by startSync() have terminated.
     */
    private fun isAllDone(): Boolean = isSynced && isOldRecordsDeleted
}

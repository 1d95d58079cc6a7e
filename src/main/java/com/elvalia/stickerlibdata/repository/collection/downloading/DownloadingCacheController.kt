/*
 * Keeps the set of collection ids being downloaded and publishes a fresh copy of it on every
 * change. The subject starts with an empty set, so a new observer gets the current set at once.
 */
package com.elvalia.stickerlibdata.repository.collection.downloading

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The collections whose sticker files are being downloaded, so their rows show progress.
 */
class DownloadingCacheController {

    private val downloading = HashSet<Int>()

    private val subject = BehaviorSubject.createDefault<Set<Int>>(emptySet())

    @Synchronized
    fun setDownloading(collectionId: Int, isDownloading: Boolean) {
        if (isDownloading) downloading.add(collectionId) else downloading.remove(collectionId)
        subject.onNext(HashSet(downloading))
    }

    @Synchronized
    fun isDownloading(collectionId: Int): Boolean = downloading.contains(collectionId)

    fun observeDownloading(): Observable<Set<Int>> = subject
}

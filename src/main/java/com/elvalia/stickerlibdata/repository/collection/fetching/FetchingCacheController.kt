package com.elvalia.stickerlibdata.repository.collection.fetching

import java.util.Collections

/**
 * The collections whose description is being fetched from the content server, so one collection
 * is fetched once at a time.
 */
class FetchingCacheController {

    /**
     * Synchronized, since fetches may start and finish on different threads; add returning false
     * is the guard.
     */
    private val fetching = Collections.synchronizedSet(HashSet<Int>())

    /**
     * Returns false when the collection is already being fetched.
     */
    fun startFetching(collectionId: Int): Boolean = fetching.add(collectionId)

    fun finishFetching(collectionId: Int) {
        fetching.remove(collectionId)
    }
}

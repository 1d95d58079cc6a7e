/*
 * Keeps an undo/redo history of edited bitmaps, caching each state in MemoryCache and DiskCache
 * under its bitmap key. backStack holds the keys up to and including the shown state, with that
 * state at its end; forwardStack holds undone keys, with the next redo at its end. Each operation
 * runs on an RxJava scheduler and reports Loading, Completed, Failed or CriticallyFailed through
 * one BehaviorSubject. Completed carries the undo/redo availability and, for loads, the bitmap.
 * putFirst starts a fresh history and registers the disk eviction listener, and reset tears all of
 * it down.
 */
package com.elvalia.photoeditorlib.history

import android.content.Context
import app.history.cache.DiskCache
import app.history.cache.MemoryCache
import com.elvalia.photoeditorlib.history.data.BitmapRequest
import com.elvalia.photoeditorlib.history.data.CacheResult
import com.elvalia.photoeditorlib.history.data.CacheResultData
import com.elvalia.photoeditorlib.history.data.Cacheable
import com.elvalia.photoeditorlib.history.data.CachedData
import com.elvalia.photoeditorlib.history.data.CachedInfo
import com.elvalia.photoeditorlib.main.HistoryViewState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

object HistoryManager {
    /**
     * Key of the state last stored or loaded; storeCacheable and loadResultData set it, and
     * clearHistory empties it.
     */
    private var currentKey: String = ""
    private val backStack = ArrayList<String>()
    private val forwardStack = ArrayList<String>()
    /**
     * Collects the subscriptions from put, getNext, getPrev and getLast so reset can dispose
     * pending work; the disk clear started in reset is not added here.
     */
    private val disposables = CompositeDisposable()
    /**
     * The subject replays the latest result, so a subscriber that arrives late still receives the
     * current state.
     */
    private val resultSubject: BehaviorSubject<CacheResult> = BehaviorSubject.create()

    private fun loadCurrentData(): CacheResultData? {
        resultSubject.onNext(CacheResult.Loading)
        // An empty backStack gives null, which publishResult turns into Failed.
        val currentIndex = backStack.size - 1

        if (currentIndex < 0) {
            return null
        }
        return loadResultData(backStack[currentIndex])
    }

    private fun loadNextData(): CacheResultData? {
        resultSubject.onNext(CacheResult.Loading)
        val last = forwardStack.lastOrNull() ?: return null
        return loadResultData(last)
    }

    private fun loadPrevData(): CacheResultData? {
        resultSubject.onNext(CacheResult.Loading)
        // The entry below the top is the previous state: backStack [a, b, c] loads b, and fewer
        // than two entries means there is nothing to undo.
        val index = backStack.size - 2
        if (index < 0) {
            return null
        }
        return loadResultData(backStack[index])
    }

    /**
     * Callers move keys between the stacks before this runs, so the flags reflect the state after
     * the move: undo needs more than one entry in backStack, redo needs a non-empty forwardStack.
     */
    private fun publishResult(resultData: CacheResultData?) {
        if (resultData == null) {
            resultSubject.onNext(CacheResult.Failed)
        } else {
            resultSubject.onNext(
                CacheResult.Completed(
                    HistoryViewState(
                        backStack.size > 1,
                        forwardStack.isNotEmpty()
                    ), resultData
                )
            )
        }
    }

    fun initialize(context: Context) {
        DiskCache.init(context)
    }

    fun put(cacheable: Cacheable) {
        disposables.add(Single.fromCallable {
            storeCacheable(cacheable)
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({
            // Data is null here, so only the undo/redo availability is reported; this also runs
            // when the disk write failed and the stacks stayed unchanged.
            resultSubject.onNext(CacheResult.Completed(HistoryViewState(backStack.size > 1, forwardStack.isNotEmpty()), null))
        }, {
            // storing errors are ignored
        }))
    }

    private fun storeCacheable(cacheable: Cacheable) {
        resultSubject.onNext(CacheResult.Loading)
        val cacheData = cacheable.toCachedData()
        MemoryCache.put(cacheData.cachedInfo.bitmapKey, cacheData)
        val result = DiskCache.store(cacheData)
        // A failed disk write returns early, so the state is not added to the history.
        if (!result) {
            return
        }
        currentKey = cacheData.cachedInfo.bitmapKey
        backStack.add(currentKey)
        // A new state makes the undone states unreachable, so their bitmaps are deleted from both
        // caches before the redo stack is cleared.
        forwardStack.forEach {
            MemoryCache.removeEntry(it)
            DiskCache.remove(it)
        }
        forwardStack.clear()
    }

    fun putFirst(bitmapRequest: BitmapRequest) {
        // When DiskCache reports a removed key, it is dropped from both stacks and the new
        // undo/redo availability is published.
        DiskCache.setOnRemovedListener {
            backStack.remove(it)
            forwardStack.remove(it)
            resultSubject.onNext(CacheResult.Completed(HistoryViewState(backStack.size > 1, forwardStack.isNotEmpty()), null))
        }
        // Clearing first makes the given request the only entry in backStack once it is stored.
        clearHistory()
        put(bitmapRequest)
    }

    /**
     * Only the key lists are cleared; cached bitmaps stay in MemoryCache and DiskCache until they
     * are removed there.
     */
    fun clearHistory() {
        backStack.clear()
        forwardStack.clear()
        currentKey = ""
    }

    fun reset() {
        resultSubject.onNext(CacheResult.Loading)
        // The listener is detached first, so later disk removals no longer edit the stacks or
        // publish results.
        DiskCache.setOnRemovedListener(null)
        clearHistory()
        // Disposing drops the callbacks of pending operations, so they cannot publish into the
        // new, empty history.
        disposables.clear()
        MemoryCache.clearAll()
        Completable.fromAction {
            clearAllCache()
        }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe()
    }

    private fun clearAllCache() {
        DiskCache.clear()
    }

    /**
     * Memory is checked first. A disk hit is rebuilt as CachedData with only the key in its
     * CachedInfo and is not put back into MemoryCache.
     */
    private fun loadCachedData(bitmapKey: String): CachedData? {
        return MemoryCache.get(bitmapKey) ?: run {
            val bitmap = DiskCache.getBitmap(bitmapKey)
            if (bitmap != null) {
                CachedData(bitmap, CachedInfo(bitmapKey))
            } else {
                null
            }
        }
    }

    private fun loadResultData(bitmapKey: String): CacheResultData? {
        val cachedData = loadCachedData(bitmapKey) ?: return null
        // currentKey follows the loaded state before the caller moves any stack entry.
        currentKey = cachedData.cachedInfo.bitmapKey
        return CacheResultData(cachedData.bitmap)
    }

    fun getCacheResultSubject(): BehaviorSubject<CacheResult> = resultSubject

    fun getNext() {
        // With no observeOn, the stack move and the publish run on the single scheduler thread
        // after the load.
        disposables.add(Single.fromCallable { loadNextData() }.subscribeOn(Schedulers.single())
            .subscribe({ result ->
                if (result != null) {
                    // Redo moves the loaded key from forwardStack to backStack: with back [a] and
                    // forward [c, b], b is loaded and the stacks become back [a, b] and forward
                    // [c].
                    val forward = forwardStack.removeLastOrNull()
                    if (forward != null) {
                        backStack.add(forward)
                    }
                }
                publishResult(result)
            }, {
                // A load exception leaves both stacks as they were.
                resultSubject.onNext(CacheResult.Failed)
            }))
    }

    fun getPrev() {
        disposables.add(Single.fromCallable { loadPrevData() }.subscribeOn(Schedulers.single())
            .subscribe({ result ->
                if (result != null) {
                    // The top moves only after the previous state has loaded: back [a, b, c]
                    // becomes back [a, b] and forward [c].
                    val back = backStack.removeLastOrNull()
                    if (back != null) {
                        forwardStack.add(back)
                    }
                }
                publishResult(result)
            }, {
                resultSubject.onNext(CacheResult.Failed)
            }))
    }

    fun getLast() {
        // Each attempt, including every retry below, emits Loading again through loadCurrentData
        // and runs on io threads, not on the single scheduler used by getNext and getPrev.
        disposables.add(Single.fromCallable { loadCurrentData() }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribe({ result ->
                publishResult(result)
            }, {
                // On error, the unreadable top of a non-empty backStack is dropped and getLast
                // tries the entry beneath it. An empty backStack is refilled from forwardStack
                // first. CriticallyFailed is sent only when both stacks are empty.
                if (backStack.isNotEmpty()) {
                    backStack.removeLast()
                    getLast()
                } else {
                    if (forwardStack.isNotEmpty()) {
                        val lastElement = forwardStack.removeLast()
                        backStack.add(lastElement)
                        getLast()
                    } else {
                        resultSubject.onNext(CacheResult.CriticallyFailed)
                    }
                }
            }))
    }
}

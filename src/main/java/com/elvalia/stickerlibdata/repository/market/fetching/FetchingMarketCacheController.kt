/*
 * Remembers the latest fetch result for each market id and streams results to observers. putResult
 * writes the map first and then pushes the result through the subject. A cache stream therefore
 * replays what the map holds when it is subscribed and then follows the subject. The @Synchronized
 * lock covers only building each Observable; its body runs later, when it is subscribed.
 */
package com.elvalia.stickerlibdata.repository.market.fetching

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.data.result.Resource
import java.util.concurrent.ConcurrentHashMap

class FetchingMarketCacheController {

    /**
     * Holds one entry per market, so a later putResult for the same id replaces the earlier
     * result.
     */
    private val fetchingByMarketId =
        ConcurrentHashMap<String, Resource<FetchingData>>()

    private val resultSubject = PublishSubject.create<Resource<FetchingData>>()

    @Synchronized
    fun putResult(marketId: String, result: Resource<FetchingData>) {
        fetchingByMarketId[marketId] = result
        resultSubject.onNext(result)
    }

    @Synchronized
    fun containsMarket(marketId: String): Boolean {
        return fetchingByMarketId.containsKey(marketId)
    }

    @Synchronized
    fun findResult(marketId: String): Resource<FetchingData>? {
        return fetchingByMarketId[marketId]
    }

    // Emits the cached results first, then every new result.
    @Synchronized
    fun getMarketDownloadCache(): Observable<Resource<FetchingData>> = Observable.create { objectEmitter ->
        fetchingByMarketId.entries.forEach { keyToResult ->
            objectEmitter.onNext(keyToResult.value)
        }

        objectEmitter.setDisposable(resultSubject.subscribe { result ->
            objectEmitter.onNext(result)
        })
    }

    // Emits the cached result of the market first, then its new results.
    @Synchronized
    fun getMarketDownloadCache(marketId: String): Observable<Resource<FetchingData>> = Observable.create { objectEmitter ->
        fetchingByMarketId.entries.filter { keyToResult ->
            keyToResult.key == marketId
        }.forEach { keyToResult ->
            objectEmitter.onNext(keyToResult.value)
        }

        // A result with null data has no market id and never passes this filter.
        objectEmitter.setDisposable(resultSubject.filter { result ->
            result.data?.marketId == marketId
        }.subscribe { result ->
            objectEmitter.onNext(result)
        })
    }
}

/*
 * Serves the magic item list as a stream that emits a loading state first and then exactly one
 * success or error state, preferring remote data and rewriting each item's icon path into a full
 * address.
 */
package com.elvalia.magiclib.magiclibdata.repository

import com.elvalia.magiclib.magiclibdata.data.model.MagicResponse
import app.data.result.Resource
import config.AppVersionProvider
import io.reactivex.Observable
import io.reactivex.Single
import local.MagicLocalDataSource
import remote.MagicRemoteDataSource

class MagicDataRepository(
    private val magicLocalDataSource: MagicLocalDataSource,
    private val magicRemoteDataSource: MagicRemoteDataSource
) {

    fun getItems(): Observable<Resource<MagicResponse>> {
        return Observable.create { emitter ->
            emitter.onNext(Resource.loading(null))
            // An empty remote response falls back to the locally stored one
            magicRemoteDataSource.fetchMagicResponse().flatMap { magicResponse ->
                if (magicResponse.isEmpty()) {
                    magicLocalDataSource.getMagicResponse()
                } else Single.just(magicResponse)
            }.map { Resource.success(it) }.map { magicItemResource ->
                magicItemResource.data?.apply {
                    this.magicItems.forEach {
                        // Edits each item in place, so the base URL is added in front of whatever
                        // path the source returned.
                        it.iconPath = AppVersionProvider.baseUrl + it.iconPath
                    }
                }

                magicItemResource
            }.subscribe({
                emitter.onNext(it)
                emitter.onComplete()
            }, {
                // Any remote or local failure becomes an error resource with no data, and the
                // stream completes rather than signalling an error.
                emitter.onNext(Resource.error(null, it))
                emitter.onComplete()
            })
        }
    }
}

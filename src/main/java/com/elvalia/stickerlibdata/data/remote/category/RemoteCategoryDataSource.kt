/*
 * Wraps the category request in an Observable that emits an empty list at once, then the fetched
 * categories followed by completion, or else an error.
 */
package com.elvalia.stickerlibdata.data.remote.category

import com.elvalia.stickerlibdata.data.remote.StickerService
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory
import io.reactivex.Observable

class RemoteCategoryDataSource(private val stickerService: StickerService) {

    fun fetchStickerCategories(): Observable<List<RemoteStickerCategory>> {
        return Observable.create { emitter ->
            // An empty list is emitted first, before the remote result arrives.
            emitter.onNext(ArrayList())
            // The catch handles exceptions thrown synchronously while the request starts, while
            // failures during the request arrive in the error callback below.
            try {
                stickerService.getStickerCategories()
                    .subscribe({ remoteStickerCategories ->
                        if (!emitter.isDisposed) {
                            // On success subscribers receive this as a second item after the empty
                            // one, so a subscriber that takes only the first item sees no
                            // categories.
                            emitter.onNext(remoteStickerCategories)
                            emitter.onComplete()
                        }
                    }) { throwable ->
                        if (!emitter.isDisposed) {
                            emitter.onError(throwable)
                        }
                    }
            } catch (exception: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(exception)
                }
            }
        }
    }
}

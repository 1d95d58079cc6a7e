package com.elvalia.imagefxlib.fxloader

import com.elvalia.imagefxlib.zalvevex.FXItem
import io.reactivex.Observable

/**
 * The "none" item: ready at once, with no image.
 */
class NoneFXLoader {

    /**
     * The null source tells the editor to show the photo alone.
     */
    fun load(fx: FXItem): Observable<FxLoadResult> = Observable.just(FxLoadResult.Ready(fx, null))
}

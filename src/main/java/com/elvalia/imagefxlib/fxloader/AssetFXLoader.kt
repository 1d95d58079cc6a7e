package com.elvalia.imagefxlib.fxloader

import com.elvalia.imagefxlib.zalvevex.FXItem
import io.reactivex.Observable

/**
 * An FX bundled with the app: ready at once with its asset path; one without a path fails.
 */
class AssetFXLoader {

    /**
     * Emits once and completes. A null fxPath gives Failed rather than an error signal.
     */
    fun load(fx: FXItem): Observable<FxLoadResult> {
        val path = fx.fxPath
            ?: return Observable.just(FxLoadResult.Failed(fx, IllegalArgumentException("FX ${fx.fxId} has no image path.")))
        return Observable.just(FxLoadResult.Ready(fx, FxSource.Asset(path)))
    }
}

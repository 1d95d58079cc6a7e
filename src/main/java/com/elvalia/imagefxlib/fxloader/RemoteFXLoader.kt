package com.elvalia.imagefxlib.fxloader

import com.elvalia.filebox.core.FileBoxResponse
import com.elvalia.imagefxlib.zalvevex.FXItem
import fxfile.FxFileLoader
import io.reactivex.Observable

/**
 * An FX of the server's catalogue: downloaded (or read from the cache) through the FX file store;
 * reports the download's progress, then the stored file.
 */
class RemoteFXLoader(private val fxFileLoader: FxFileLoader) {

    fun load(fx: FXItem): Observable<FxLoadResult> {
        // The store's download progress is multiplied by 100 into a percentage. A stream error
        // becomes a Failed item, so subscribers never get onError.
        return fxFileLoader.load(fx)
            .toObservable()
            .map<FxLoadResult> { response ->
                when (response) {
                    is FileBoxResponse.Started -> FxLoadResult.Loading(fx, 0f, true)
                    is FileBoxResponse.Downloading -> FxLoadResult.Loading(fx, response.progress * 100f, true)
                    is FileBoxResponse.Completed -> FxLoadResult.Ready(fx, FxSource.File(response.record.filePath))
                    is FileBoxResponse.Error -> FxLoadResult.Failed(fx, response.throwable)
                }
            }
            .onErrorReturn { FxLoadResult.Failed(fx, it) }
    }
}

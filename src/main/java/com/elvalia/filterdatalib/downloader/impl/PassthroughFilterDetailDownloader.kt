package com.elvalia.filterdatalib.downloader.impl

import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import io.reactivex.Observable
import filter.provider.FilterProvider
import app.filter.FilterState

/**
 * Passthrough filters not need to download any data.
 * It called passthrough downloader.
 */
class PassthroughFilterDetailDownloader : FilterProvider {
    /**
     * Whether the filter supported or not by this downloader.
     */
    override fun isSupported(filterModel: BaseFilterModel): Boolean {
        // This accepts every model, so it must be consulted after the more specific downloaders or
        // it will take over all filters.
        return true
    }


    /**
     * Return instantly non-blocking object.
     * There is no need to any background thread.
     */
    override fun getFilterStream(baseFilterModel: BaseFilterModel): Observable<BaseFilterModel> {
        baseFilterModel.filterLoadingState = FilterState.Idle
        // The stream emits the same instance that was mutated above, with no copy made.
        return Observable.just(baseFilterModel)
    }
}

/*
 * Loads the filter catalogue once at construction, republishes it, counts how many catalogue
 * entries are PRO and hands out per-filter download streams. The constructor subscribes to the
 * repository on the io scheduler. On the main thread it pushes each DataResource into a
 * BehaviorSubject and recomputes the PRO total into a StateFlow. Detail downloads go to the
 * downloader list and are stored by filterId until they fail. dispose shuts down the shared
 * scheduler, cancels the catalogue subscription and clears the repository cache, so the provider
 * is not meant to be reused afterwards.
 */
package com.elvalia.filterdatalib

import android.content.Context
import app.filter.FilterRepository
import app.filter.FilterState
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.filterdatalib.zalvevex.model.AvailableType
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterResponse
import app.rx.addDisposable
import app.rx.disposeSafely
import filter.provider.FilterDownloaderList
import hu.akarnokd.rxjava2.schedulers.SharedScheduler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import resource.DataResource

class ImageFilterDataProvider(
    context: Context
) {
    private val disposables = CompositeDisposable()

    private val fileBox = FileBoxProvider.create(
        context = context.applicationContext,
        fileBoxConfig = FileBoxConfig.createDefault())

    private val filterDataSource = FilterRepository(
        context.applicationContext,
        fileBox
    )

    private val filterDownloaderProvider = FilterDownloaderList(fileBox)

    /**
     * Holds the latest catalogue resource, so a subscriber that arrives after the load still
     * receives it immediately.
     */
    private val responseSubject = BehaviorSubject.create<DataResource<FilterResponse>>()

    /**
     * Maps filterId to a replaying download stream, so repeated requests for one filter share a
     * single download instead of starting new ones.
     */
    private val filterDetailCache = HashMap<String, Observable<BaseFilterModel>>()

    /**
     * Detail downloads subscribe through this wrapper around the io scheduler; dispose shuts it
     * down.
     */
    private val scheduler = SharedScheduler(Schedulers.io())

    /**
     * Starts at 0 and keeps the last computed sum when a later resource is an error or carries no
     * data.
     */
    private val proCountState = MutableStateFlow(0)
    private val proCountFlow: StateFlow<Int> = proCountState.asStateFlow()

    init {
        val disposable = filterDataSource.getFilters()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { filterResponseResource ->

                //pass response for listeners
                responseSubject.onNext(filterResponseResource)

                //calculate pro items count
                if (!filterResponseResource.status.isError()) {
                    // Only a non-error resource with non-null data updates the count; other
                    // resources leave the previous value in place.
                    filterResponseResource.data?.let { filterResponse ->
                        val proFiltersCount
                                = filterResponse
                            .filterList
                            .count { filterModel -> filterModel.availableType == AvailableType.PRO }
                        val proAdjustCount
                                = filterResponse
                            .adjustList
                            .count { filterModel -> filterModel.availableType == AvailableType.PRO }
                        val proGlitchCount
                                = filterResponse
                            .glitchList
                            .count { filterModel -> filterModel.availableType == AvailableType.PRO }
                        val proOverlayCount
                                = filterResponse
                            .overlayList
                            .count { filterModel -> filterModel.availableType == AvailableType.PRO }
                        // The total sums the four lists; for example 3 PRO filters, 1 PRO adjust,
                        // 0 glitch and 2 overlay give 6.
                        proCountState.value = proFiltersCount + proAdjustCount + proGlitchCount + proOverlayCount
                    }
                }
            }

        // Registered here so that dispose cancels the catalogue subscription.
        disposables.addDisposable(disposable)
    }

    fun dispose() {
        scheduler.shutdown()
        disposables.disposeSafely()
        filterDataSource.clearCache()
    }

    fun downloadFilterDetail(filterModel: BaseFilterModel): Observable<BaseFilterModel> {
        // A stored stream is returned as is and replays the states it has already emitted, for
        // example Progress and then Idle with the file path.
        return if (filterDetailCache.containsKey(filterModel.filterId)) {
            filterDetailCache[filterModel.filterId]!!
        } else {
            // doOnError and doOnNext sit before cache, so eviction runs once per upstream event.
            // Either an onError signal or an emitted Error state drops the entry, and the next
            // call starts a fresh download.
            filterDownloaderProvider
                .findDownloader(filterModel)
                ?.getFilterStream(filterModel)
                ?.subscribeOn(scheduler)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnError { filterDetailCache.remove(filterModel.filterId) }
                ?.doOnNext { if (it.filterLoadingState is FilterState.Error) filterDetailCache.remove(filterModel.filterId) }
                ?.cache()
                ?.let { downloadedFilterModelResponse ->
                    filterDetailCache[filterModel.filterId] = downloadedFilterModelResponse
                    // This return exits the whole function, so the fallback below runs only when
                    // findDownloader yields null.
                    return filterDetailCache[filterModel.filterId]!!
                }

            // With no matching downloader the model is emitted once, unchanged, and nothing is
            // stored in the map.
            Observable.just(filterModel)
        }
    }

    fun getResponseSubject(): Observable<DataResource<FilterResponse>> = responseSubject

    fun getProCount(): StateFlow<Int> = proCountFlow
}

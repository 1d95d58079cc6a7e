/*
 * Holds the sticker market list state for the UI in one LiveData. On creation it seeds an empty
 * event and then subscribes to two streams. Each market list emission rebuilds the whole item
 * list. Each download cache emission patches one item's download state. Both streams deliver on
 * the main thread and are held in a CompositeDisposable that is released in onCleared.
 */
package net.elvalia.marketlibrary.ui.list.sticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.elvalia.adlib.AdManager
import com.elvalia.segmentationuilib.Status
import com.elvalia.stickerlibdata.data.common.AvailableType
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingData
import io.reactivex.disposables.CompositeDisposable
import app.rx.addDisposable
import config.AppVersionProvider
import app.data.result.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.resources2.StickerLibrary

class StickersMarketFragmentViewModel(app: Application) : AndroidViewModel(app) {

    //database
    private val database = StickerLibrary.getInstance(app.applicationContext)

    //disposable holder
    private val disposables = CompositeDisposable()

    //state of view
    val stateLiveData = MutableLiveData<StickerMarketItemChangedEvent>()

    init {

        // Seeding a non-null value first lets getCurrentState use !! when the first emission
        // arrives.
        stateLiveData.value = StickerMarketItemChangedEvent()

        // get market list
        val marketListDisposable = database.getMarkets()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                stateLiveData.value = buildViewState(it)
            }
        disposables.addDisposable(marketListDisposable)

        //get fetching
        val fetchingDisposable =
            database.getMarketCacheController().getMarketDownloadCache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    applyDownloadState(it)
                }, {
                    //ignore error
                })

        disposables.addDisposable(fetchingDisposable)
    }

    //dispose
    override fun onCleared() {
        // Stops both streams so no callback writes to stateLiveData after the ViewModel is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }

    //get current state
    private fun getCurrentState(): StickerMarketItemChangedEvent {
        // Non-null from the init seed onward, because every later write replaces it with another
        // event.
        return stateLiveData.value!!
    }

    //build view state
    private fun buildViewState(marketList: Resource<MutableList<StickerMarketEntity>>): StickerMarketItemChangedEvent {
        val currentState = getCurrentState()
        // Only FREE items are kept when ads are not shown and the app is not premium; otherwise
        // every item is listed.
        val filterByPremium = !AdManager.shouldShowAds() && !AppVersionProvider.isPremium(getApplication<Application>())

        val itemViewStateList = mutableListOf<StickersMarketItemViewState>()

        marketList.data?.forEach { marketItem ->
            val alreadyExits = currentState
                .itemViewStateList
                .find { itemViewState -> itemViewState.marketItem.marketGroupId == marketItem.marketGroupId }
            // Only an in-progress download survives a list rebuild. A SUCCESS or ERROR state is
            // dropped, so a re-emitted list shows finished items by their entity fields alone.
            val fetchingData =
                if (alreadyExits?.downloadFetchingData?.status == Status.LOADING) alreadyExits.downloadFetchingData else null

            if (filterByPremium) {
                if (marketItem.availableType == AvailableType.FREE) {
                    itemViewStateList.add(
                        StickersMarketItemViewState(
                            marketItem = marketItem,
                            downloadFetchingData = fetchingData
                        )
                    )
                }
            } else {
                itemViewStateList.add(
                    StickersMarketItemViewState(
                        marketItem = marketItem,
                        downloadFetchingData = fetchingData
                    )
                )
            }
        }

        // A status wrapper is built here, but only its data is kept below, so the event carries no
        // loading or error flag. An ERROR emission still yields whatever items passed the filter.
        val response = when (marketList.status) {
            Status.LOADING -> {
                Resource.loading(itemViewStateList.toList())
            }

            Status.SUCCESS -> {
                Resource.success(itemViewStateList.toList())
            }

            Status.ERROR -> {
                Resource.error(itemViewStateList.toList(), marketList.error!!)
            }
        }

        // changedPosition stays at its default -1, marking a whole-list change rather than a
        // single item.
        return StickerMarketItemChangedEvent(itemViewStateList = response.data ?: mutableListOf())
    }

    // apply download state
    private fun applyDownloadState(downloadViewState: Resource<FetchingData>) {
        // Stays -1 unless a matching item's status actually changes; in that case no event is
        // emitted.
        var changedItemPosition = -1

        val itemViewStateList = getCurrentState().itemViewStateList
        for ((index, itemViewState) in itemViewStateList.withIndex()) {
            // Items are matched by comparing their market group id with the download's market id.
            if (itemViewState.marketItem.marketGroupId == downloadViewState.data?.marketId) {
                if (itemViewState.downloadFetchingData?.status != downloadViewState.status) {
                    // The list inside the current event is changed in place, so the same list
                    // instance is emitted again along with the position. Example: the item at
                    // index 2 goes from no download state to LOADING, so changedItemPosition
                    // becomes 2. If several items match, the last changed index is reported.
                    itemViewStateList[index].downloadFetchingData = downloadViewState
                    changedItemPosition = index
                }
            }
        }

        // A repeated emission with an unchanged status sends no event.
        if (changedItemPosition != -1) {
            stateLiveData.value =
                StickerMarketItemChangedEvent(
                    changedItemPosition,
                    itemViewStateList
                )
        }
    }
}

/*
 * Joins the market's font packs with each pack's download result into one view state. The init
 * fetch and every download subscription both end in publishState. publishState rebuilds the whole
 * state from the latest markets value and the downloadResults map. Both subscriptions observe on
 * the main thread, so the map, markets and the LiveData are only touched there. All subscriptions
 * share one CompositeDisposable, which is disposed in onCleared.
 */
package net.elvalia.marketlibrary.ui.list.fonts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.font.download.FontDownloadResult
import app.fonts.FontManager
import app.rx.plusAssign
import com.elvalia.fontslib.model.MarketItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import resource.DataResource

/**
 * The font packs of the market with each pack's latest download result.
 */
internal class FontsMarketFragmentViewModel(app: Application) : AndroidViewModel(app) {

    private val fontManager = FontManager.getOrCreate(app)
    private val disposables = CompositeDisposable()
    /**
     * Keyed by marketGroupId, so a new result for a group replaces the older one and each pack
     * shows only its latest result.
     */
    private val downloadResults = HashMap<String, FontDownloadResult>()
    /**
     * Loading with an empty list until the first emission; the LiveData holds no value before the
     * first publishState.
     */
    private var markets: DataResource<List<MarketItem>> = DataResource.loading(emptyList())
    private val stateLiveData = MutableLiveData<FontsMarketFragmentViewState>()

    init {
        disposables += fontManager.fetchMarketItems()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                markets = it
                publishState()
            }
    }

    fun getStateLiveData(): LiveData<FontsMarketFragmentViewState> = stateLiveData

    /**
     * Each call starts its own download, even when one for the same group is still running;
     * whichever emits last wins in the map.
     */
    fun download(itemViewState: FontsMarketItemViewState) {
        val marketGroupId = itemViewState.marketItem.marketGroupId
        disposables += fontManager.downloadFonts(itemViewState.marketItem.fontItemList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Every emission overwrites the entry. For example, a pack with group "a" gets the
                // newest result stored under "a".
                downloadResults[marketGroupId] = it
                publishState()
            }
    }

    private fun publishState() {
        // When markets has no data, the rows are null and the state carries only the status and
        // error.
        val itemViewStates = markets.data?.map { FontsMarketItemViewState(it, downloadResults[it.marketGroupId]) }
        stateLiveData.value = FontsMarketFragmentViewState(DataResource(markets.status, itemViewStates, markets.error))
    }

    override fun onCleared() {
        // After dispose, the composite is unusable: a later download added to it would be disposed
        // at once.
        disposables.dispose()
        super.onCleared()
    }
}

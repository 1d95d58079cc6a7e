/*
 * Holds the detail-screen state for one sticker market item. initialize stores the model, seeds
 * the LiveData state and subscribes to the download cache for that group id, folding matching
 * resources into the state on the main thread. downloadSticker asks the repository to download the
 * item, and the readiness and paywall checks read that state and model. initialize must run before
 * any other method, because the model is lateinit and viewStateValue asserts a non-null state. A
 * coroutine re-posts the current state whenever the pro flag turns true, so observers render
 * again.
 */
package net.elvalia.marketlibrary.ui.detail.sticker

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.AppVersionProvider
import com.elvalia.segmentationuilib.Status
import com.elvalia.stickerlibdata.data.common.AvailableType
import disposable.DisposableExtensions.add
import disposable.DisposableExtensions.clear
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import net.elvalia.marketlibrary.ui.MarketState
import net.elvalia.marketlibrary.ui.model.MarketDetailModel
import app.resources2.StickerLibrary

internal class StickerMarketDetailViewModel(app: Application) : AndroidViewModel(app) {

    private val application: Application = app

    private val disposables = CompositeDisposable()

    private val repository = StickerLibrary.getInstance(app.applicationContext)

    private lateinit var marketDetailModel: MarketDetailModel.Sticker

    private val viewState = MutableLiveData<StickerMarketDetailViewState>()
    val viewStateLiveData: LiveData<StickerMarketDetailViewState> get() = viewState
    /**
     * Throws if read before initialize has set the first state.
     */
    private val viewStateValue: StickerMarketDetailViewState get() = viewState.value!!

    init {
        // re-emit view state once the app becomes pro
        viewModelScope.launch {
            AppVersionProvider.isAppProAsFlow(application)
                .filter { it == true }
                .collectLatest {
                    reemitViewState()
                }
        }
    }

    override fun onCleared() {
        clear(disposables)
        super.onCleared()
    }

    fun getMarketDetailModel(): MarketDetailModel = marketDetailModel

    fun initialize(marketDetailModel: MarketDetailModel.Sticker) {
        this.marketDetailModel = marketDetailModel

        // The state is set before subscribing because the cache callback copies viewStateValue.
        viewState.value = StickerMarketDetailViewState(marketDetailModel = marketDetailModel)

        add(
            disposables,
            repository.getMarketCacheController().getMarketDownloadCache(
                marketDetailModel.marketItem.marketGroupId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { stickerResource ->
                        if (stickerResource.data?.marketId == marketDetailModel.marketItem.marketGroupId) {
                            viewState.value = viewStateValue.copy(
                                stickerResource = stickerResource
                            )
                        }
                    },
                    {
                    }
                )
        )
    }

    fun downloadSticker() {

        repository.downloadMarketItem(marketDetailModel.marketItem)
    }

    /**
     * True when the tracked download reached SUCCESS or the model already reports the item
     * downloaded.
     */
    fun isContentReady(): Boolean {
        // check for download
        return viewStateValue.stickerResource?.status == Status.SUCCESS || marketDetailModel.isDownloaded
    }

    fun isPaywallRequired(): Boolean {
        // True only when all three hold: market state disabled, item not FREE, and the app not
        // premium.
        return MarketState.INSTANCE.isEnabled().not() &&
                marketDetailModel.marketItem.availableType != AvailableType.FREE &&
                AppVersionProvider.isPremium(application).not()
    }

    private fun reemitViewState() {
        // Reassigning the same value makes LiveData notify observers again, and nothing happens
        // before initialize.
        viewState.value?.let { viewState.value = it }
    }
}

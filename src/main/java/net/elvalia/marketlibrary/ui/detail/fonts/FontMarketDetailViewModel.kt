/*
 * Holds the font detail screen's state in LiveData and updates it as downloads progress and the
 * app's pro status changes. setMarketDetailModel must be called first: it sets the lateinit model
 * and posts the first state, and the other public methods read that model. startDownload runs the
 * repository download on the io scheduler and delivers results on the main thread. Each result is
 * copied into the current state. The init block re-posts the state when the app becomes pro, so
 * observers run the state's premium checks again.
 */
package net.elvalia.marketlibrary.ui.detail.fonts

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.AppVersionProvider
import com.elvalia.fontslib.model.AvailableType
import app.fonts.FontManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import net.elvalia.marketlibrary.ui.MarketState
import net.elvalia.marketlibrary.ui.model.MarketDetailModel
import app.rx.plusAssign

internal class FontMarketDetailViewModel(private val app: Application) : AndroidViewModel(app) {
    private val disposables = CompositeDisposable()
    private lateinit var marketDetailModel: MarketDetailModel.Font
    private val stateLiveData = MutableLiveData<FontMarketDetailFragmentViewState>()
    private val fontRepository = FontManager.getOrCreate(app)

    init {
        // Re-render the current state whenever the app turns pro.
        viewModelScope.launch {
            AppVersionProvider.isAppProAsFlow(app)
                .filter { it == true }
                .collectLatest { reemitCurrentState() }
        }
    }

    fun getMarketDetailModel(): MarketDetailModel = marketDetailModel
    fun getStateLiveData(): LiveData<FontMarketDetailFragmentViewState> = stateLiveData

    fun setMarketDetailModel(marketDetailModel: MarketDetailModel.Font) {
        this.marketDetailModel = marketDetailModel
        stateLiveData.value = FontMarketDetailFragmentViewState(marketDetailModel)
    }

    /**
     * Each emitted result replaces the previous one in the state. Calling this twice starts two
     * subscriptions that write to the same LiveData.
     */
    fun startDownload() {
        val disposable = fontRepository.downloadFonts(marketDetailModel.fontItem.fontItemList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Results are observed on the main thread because setting value directly must
                // happen there.
                stateLiveData.value = getCurrentState().copy(multipleFontDownloadResponse = it)
            }

        disposables.plusAssign(disposable)
    }

    fun isProFont(): Boolean = marketDetailModel.isPro

    /**
     * Checks run in order: an enabled market, then a FREE available type, then premium status. For
     * example, a REWARDED font with a disabled market and a non-premium user returns true. This
     * reads fontItem.marketAvailableType, while the view state reads the model's availableType.
     */
    fun shouldShowPaywall(): Boolean {
        if (MarketState.INSTANCE.isEnabled()) {
            return false
        }

        if (marketDetailModel.fontItem.marketAvailableType == AvailableType.FREE) {
            return false
        }

        return !AppVersionProvider.isPremium(app)
    }

    // Pushes the current state again so observers refresh; does nothing before a state exists.
    private fun reemitCurrentState() {
        // The elvis return leaves before assigning when no state has been set yet.
        stateLiveData.value = stateLiveData.value ?: return
    }

    /**
     * Throws if no state exists. startDownload only reaches this after setMarketDetailModel has
     * posted a state.
     */
    private fun getCurrentState(): FontMarketDetailFragmentViewState = stateLiveData.value!!
}

package lib.editor.segmentation

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvalia.adlib.AdManager
import com.elvalia.segmentationuilib.SegmentationAdsConfig
import com.elvalia.segmentationuilib.SegmentationType
import config.AppVersionProvider
import io.reactivex.disposables.Disposable
import lib.editor.segmentation.feature.data.source.SegmentationEventResult
import lib.editor.segmentation.feature.data.source.SegmentationRepository

/**
 * The segmentation screen's state: the photo's segmentation (shared with the spiral and background
 * view models through the repository), the current tab, the ads the screen may show and whether a
 * PRO item keeps the save back.
 */
class SegmentationViewModel(app: Application) : AndroidViewModel(app) {

    private val segmentationRepository = SegmentationRepository(app)

    private val segmentationStateLiveData = MutableLiveData(SegmentationState(false))
    /**
     * Starts unlocked with no share path. updatePremiumState keeps the current path and replaces
     * only the lock.
     */
    private val actionStateLiveData = MutableLiveData(ActionState(false, null))

    private var segmentationType = SegmentationType.SPIRAL
    private var adsConfig = SegmentationAdsConfig()

    private var currentEventResult: SegmentationEventResult? = null
    private var previousEventResult: SegmentationEventResult? = null

    /**
     * Subscribed at construction so that no event is missed. Each event shifts the last one into
     * previousEventResult, so after Motion the previous one is Completed.
     */
    private val eventDisposable: Disposable = segmentationRepository.getEventResultObservable().subscribe {
        previousEventResult = currentEventResult
        currentEventResult = it
    }

    fun getSegmentationRepository(): SegmentationRepository = segmentationRepository

    fun getSegmentationStateLiveData(): LiveData<SegmentationState> = segmentationStateLiveData

    fun getActionStateLiveData(): LiveData<ActionState> = actionStateLiveData

    fun setSegmentationType(segmentationType: SegmentationType) {
        this.segmentationType = segmentationType
    }

    fun setAdsConfig(segmentationAdsConfig: SegmentationAdsConfig) {
        adsConfig = segmentationAdsConfig
    }

    /**
     * Needs both the config and AdManager.shouldShowAds(). The default config applies until
     * setAdsConfig is called.
     */
    fun isBannerAdEnabled(): Boolean = adsConfig.isBannerAdEnabled() && AdManager.shouldShowAds()

    fun isInterstitialAdEnabled(): Boolean = adsConfig.isInterstitialAdEnabled() && AdManager.shouldShowAds()

    fun setBitmap(bitmap: Bitmap) {
        segmentationRepository.segment(bitmap)
    }

    /**
     * True from the Completed event on. False before any event, while loading and after an Error.
     */
    fun isSegmentationReady(): Boolean = currentEventResult?.isReady() == true

    /**
     * The event before the latest one (null before the second event).
     */
    fun getPreviousEventResult(): SegmentationEventResult? = previousEventResult

    /**
     * isItemPremium: the item just selected is PRO; isAnyPremiumSelected: a PRO item is selected in
     * either list, which locks the save for a user without PRO.
     */
    fun updatePremiumState(isItemPremium: Boolean, isAnyPremiumSelected: Boolean) {
        segmentationStateLiveData.value = SegmentationState(isItemPremium)
        // Locked only when a PRO item is selected and the user lacks PRO. A PRO user is never
        // locked.
        val locked = isAnyPremiumSelected && !AppVersionProvider.isPremium(getApplication())
        actionStateLiveData.value = ActionState(locked, actionStateLiveData.value?.path)
    }

    override fun onCleared() {
        // Dispose the event subscription before destroying the loader it listens to.
        eventDisposable.dispose()
        segmentationRepository.destroy()
        super.onCleared()
    }
}

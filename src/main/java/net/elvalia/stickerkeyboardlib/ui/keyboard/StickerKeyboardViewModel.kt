/*
 * Holds the sticker keyboard's screen state. On creation it subscribes to the repository's
 * category stream on an IO thread. On the main thread it publishes each result together with the
 * ids of categories that should show a "new" badge. Tab selection, analytics logging and category
 * lookup all read that published state, so they have no effect until the first result arrives.
 * Seen marks are stored in the repository; they feed the badge calculation, and selectTab sets
 * them.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard

import sticker.analytics.StickerAnalytics
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.elvalia.segmentationuilib.Status
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory
import com.elvalia.stickerlibdata.data.db.category.StickerCategoryEntity
import app.rx.addDisposable
import net.elvalia.marketlibrary.ui.model.MarketDetailModel
import net.elvalia.stickerkeyboardlib.ui.StickerBaseViewModel
import app.data.result.Resource
import app.resources2.StickerLibrary

class StickerKeyboardViewModel(application: Application) : StickerBaseViewModel(application) {

    private val stickerRepository = StickerLibrary.getInstance(application.applicationContext)
    /**
     * -1 means no tab has been selected yet; selectTab relies on this to handle its first call
     * differently.
     */
    private var selectedTabIndex: Int = -1

    private val stateLiveData = MutableLiveData<StickerKeyboardViewState>()
    private val selectedTabLiveData = MutableLiveData<Int>()

    init {
        //get stickers from repository
        val stickerDisposable = stickerRepository.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { categoryListResource ->
                    stateLiveData.setValue(
                        StickerKeyboardViewState(
                            remoteStickerCategoryResource = categoryListResource,
                            newBadgeCategories = collectNewBadgeCategories(categoryListResource)
                        )
                    )
                },
                {})

        // The subscription goes into the shared disposable set so it can be disposed together with
        // the others.
        compositeDisposable.addDisposable(stickerDisposable)
    }

    /**
     * A category gets a badge when at least one of its collections is flagged new and the
     * repository has not recorded it as seen. For example, category 7 with collections 3 (new,
     * unseen) and 4 (not new) yields "7". Only SUCCESS results are inspected, and their data is
     * assumed to be non-null.
     */
    private fun collectNewBadgeCategories(stickerCategoryListResource: Resource<List<StickerCategory>>): List<String> {
        return when (stickerCategoryListResource.status) {
            Status.SUCCESS -> {
                val newBadgeCategoryIdsList = stickerCategoryListResource.data!!
                    .map { stickerCategory ->

                        var isCategoryNew = false
                        stickerCategory.collectionMetadataList
                            .forEach { collectionMetadata ->
                                if (collectionMetadata.isNew && !isCollectionSeen(collectionMetadata.collectionId)) {
                                    isCategoryNew = true
                                }
                            }

                        stickerCategory.categoryId.toString() to isCategoryNew
                    }.filter { it.second }.map { it.first }
                newBadgeCategoryIdsList
            }

            Status.ERROR -> {
                listOf()
            }

            Status.LOADING -> {
                listOf()
            }
        }
    }

    fun getSelectedTabLiveData(): LiveData<Int> = selectedTabLiveData

    fun getStateLiveData(): LiveData<StickerKeyboardViewState> = stateLiveData

    fun findCategoryIndex(marketDetail: MarketDetailModel.Sticker): Int {
        var categoryIndex = -1
        // The scan runs over every tab without stopping, so if several tabs share the id the last
        // one wins. It returns -1 when nothing matches or when no state exists yet.
        getStateLiveData().value?.getCategoryTabs()?.forEachIndexed { index, stickerKeyboardCategoryTabItem ->
            if (stickerKeyboardCategoryTabItem.stickerCategory.categoryId == marketDetail.marketItem.categoryId) {
                categoryIndex = index
            }
        }
        return categoryIndex
    }

    fun isCollectionSeen(collectionId: Int): Boolean {
        return stickerRepository.isNewCollectionSeen(collectionId)
    }

    fun sendCategoryEvent(index: Int) {
        // If there is no state yet, or the index is outside the tab list, nothing is logged.
        val categoryTab = getStateLiveData().value?.getCategoryTabs()?.getOrNull(index) ?: return
        when (val tabStickerCategory = categoryTab.stickerCategory) {
            is AssetStickerCategory -> {
                StickerAnalytics.logCategoryClicked(
                    stickerRepository.getCategoryName(tabStickerCategory.categoryId)
                )
            }

            is StickerCategoryEntity -> {
                // Entity names are prepared for the event by replacing each non-alphanumeric
                // character with an underscore, so "Love & Hugs" becomes "Love___Hugs". Asset
                // categories get their name from the repository instead.
                val categoryName = tabStickerCategory.categoryName.replace("[^A-Za-z0-9]".toRegex(), "_")
                StickerAnalytics.logCategoryClicked(categoryName)
            }
        }
    }

    fun selectTab(index: Int) {
        if (selectedTabIndex == index) {
            return
        }

        // On the very first selection, only the index is stored and the event is sent. On later
        // selections, every collection of the tab at index is first marked as seen, and then the
        // previous index is published.
        if (selectedTabIndex != -1) {
            stateLiveData.value?.getCollectionIdsAt(index)?.forEach { collectionId ->
                markCollectionAsSeen(collectionId)
            }
            selectedTabLiveData.setValue(selectedTabIndex)
        }

        selectedTabIndex = index
        sendCategoryEvent(index)
    }

    fun markCollectionAsSeen(collectionId: Int) {
        stickerRepository.setNewCollectionSeen(collectionId)
    }
}

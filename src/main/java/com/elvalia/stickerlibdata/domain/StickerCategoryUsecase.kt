/*
 * Supplies the sticker keyboard's categories from the category repository. It passes the
 * repository a check that tells whether the stored remote list is stale.
 */
package com.elvalia.stickerlibdata.domain

import app.data.result.Resource
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.repository.category.StickerCategoryRepository
import gm.GalleryFolderItemAllProvider
import io.reactivex.Observable

class StickerCategoryUsecase(
    private val categoryRepository: StickerCategoryRepository,
    private val preferences: StickerKeyboardPreferences
) {

    /**
     * The keyboard's categories; the remote list is fetched again once it is older than a day.
     */
    fun getCategories(): Observable<Resource<List<StickerCategory>>> =
        categoryRepository.getStickerCategories(GalleryFolderItemAllProvider {
            // The list is stale once more than a day has passed since the stored service update
            // time. Example: a time stored 25 hours ago gives true; one stored 23 hours ago gives
            // false.
            System.currentTimeMillis() - preferences.getServiceUpdateTime() > UPDATE_INTERVAL_MILLIS
        })

    companion object {
        private const val UPDATE_INTERVAL_MILLIS = 24 * 60 * 60 * 1000L
    }
}

package com.elvalia.stickerlibdata.repository.category

import android.content.Context
import com.elvalia.stickerlibdata.data.StickerCategory
import com.elvalia.stickerlibdata.data.asset.category.AssetCategoryDataSource
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import com.elvalia.stickerlibdata.data.remote.model.RemoteStickerCategory
import gm.GalleryFolderItemAllProvider
import gp.n_2
import gp.o_2
import im.CountryChecker
import jm.AppTypeChecker
import app.data.result.Resource
import app.rx.schedulers.a_2

class StickerCategoryRepository(
    private val context: Context,
    private val assetCategoryDataSource: AssetCategoryDataSource,
    private val remoteCategoryDataSource: RemoteCategoryDataSource,
    private val localCategoryDataSource: LocalCategoryDataSource,
    private val stickerKeyboardPreferences: StickerKeyboardPreferences
) {

    fun getStickerCategories(
        repositoryHandler: GalleryFolderItemAllProvider
    ): n_2<Resource<List<StickerCategory>>> {
        return n_2.q { observableEmitter ->
            emitStickerCategories(repositoryHandler, observableEmitter)
        }
    }

    private fun filterByAppType(list: List<RemoteStickerCategory>): List<RemoteStickerCategory> {
        return list.filter { remoteStickerCategory ->
            AppTypeChecker.instance.isAllowed(remoteStickerCategory.availableAppTypes)
        }
    }

    private fun filterByCountry(list: List<RemoteStickerCategory>): List<RemoteStickerCategory> {
        val countryCode = CountryChecker.instance.currentCountryCode(context)
        return list.filter { remoteStickerCategory ->
            val exclusiveCountryCodesAvailable =
                remoteStickerCategory.collectionMetadataList.isNullOrEmpty() ||
                        remoteStickerCategory.collectionMetadataList.any { remoteStickerCollectionMetadata ->
                            remoteStickerCollectionMetadata.exclusiveCountryCodes.isNullOrEmpty() ||
                                    remoteStickerCollectionMetadata.exclusiveCountryCodes?.any { it == countryCode } == true
                        }
            exclusiveCountryCodesAvailable
        }
    }

    private fun emitStickerCategories(
        repositoryHandler: GalleryFolderItemAllProvider,
        observableEmitter: o_2<Resource<List<StickerCategory>>>
    ) {

        observableEmitter.b(Resource.loading(null))

        if (repositoryHandler.shouldLoadRemote(null)) {
            remoteCategoryDataSource.fetchStickerCategories()
                .M { filterByAppType(it) }
                .M { filterByCountry(it) }
                .M { RemoteCategoryMapper.toEntityList(it) }
                .C { localCategoryDataSource.saveStickerCategories(it) }
                .p(a_2.c())
                .n(
                    { updateServiceTime() },
                    { /* remote fetch failures are ignored; local data is still emitted */ }
                )
        }

        val assetCategoryObservable = assetCategoryDataSource.getAssetCategories()
        val localCategoryObservable =
            localCategoryDataSource.getStickerCategories().C()

        StickerCategoryCombiner
            .combineCategoryObservables(assetCategoryObservable, localCategoryObservable)
            .V { combinedList ->
                observableEmitter.b(Resource.success(combinedList))
            }
    }

    private fun updateServiceTime() {
        stickerKeyboardPreferences.setServiceUpdateTime(System.currentTimeMillis())
    }
}

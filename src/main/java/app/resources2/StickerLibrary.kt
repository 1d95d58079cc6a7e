/*
 * Builds one object graph for the sticker feature and keeps it as a shared instance. The database,
 * remote service and preferences feed category, collection and market data sources; those feed
 * repositories, and the repositories feed use cases. Kotlin runs property initializers top to
 * bottom, so each property may only use ones declared above it, and reordering can pass
 * uninitialized values. Public methods are thin pass-throughs to a use case, the market
 * repository, the asset category source or preferences. getInstance creates the instance lazily on
 * first call and returns the same one afterwards.
 */
package app.resources2

import android.content.Context
import com.elvalia.filebox.core.FileBoxConfig
import com.elvalia.filebox.core.FileBoxProvider
import com.elvalia.stickerlibdata.data.asset.category.AssetCategoryDataSource
import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.db.collection.DataReliabilityChecker
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.db.market.LocalMarketDataSource
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.ServiceProvider
import com.elvalia.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.data.remote.market.RemoteMarketDataSource
import com.elvalia.stickerlibdata.domain.StickerCategoryUsecase
import com.elvalia.stickerlibdata.domain.StickerCollectionUsecase
import com.elvalia.stickerlibdata.domain.StickerMarketUsecase
import com.elvalia.stickerlibdata.repository.category.StickerCategoryRepository
import com.elvalia.stickerlibdata.repository.collection.StickerCollectionRepository
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingCacheController
import com.elvalia.stickerlibdata.repository.collection.fetching.FetchingCacheController
import com.elvalia.stickerlibdata.repository.market.StickerMarketRepository
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingMarketCacheController
import disposables.DisposableContainer
import filebox.download.FileDownloader2

/**
 * The private constructor means instances come only from create or getInstance in the companion.
 */
class StickerLibrary private constructor(context: Context) {
    val disposables = DisposableContainer()
    /**
     * The application context is kept so this long-lived object does not hold a shorter-lived
     * context such as an Activity.
     */
    val appContext = context.applicationContext
    val database = DBServiceLocator.INSTANCE.getDatabase(context)
    val stickerService = ServiceProvider.stickerService
    val preferences = StickerKeyboardPreferences(context)

    /// CATEGORIES
    val assetCategoryDataSource = AssetCategoryDataSource()
    val remoteCategoryDataSource = RemoteCategoryDataSource(stickerService)
    val localCategoryDataSource = LocalCategoryDataSource(
        database.stickerCategoryDao
    )

    val categoryRepository = StickerCategoryRepository(
        appContext,
        assetCategoryDataSource,
        remoteCategoryDataSource,
        localCategoryDataSource,
        preferences
    )
    val categoryUsecase = StickerCategoryUsecase(categoryRepository, preferences)

    /// COLLECTIONS
    val fileDownloader = FileDownloader2(FileBoxProvider.create(appContext, FileBoxConfig.createDefault()))
    val reliabilityChecker = DataReliabilityChecker(database.stickerCollectionDao)
    val localCollectionDataSource = LocalCollectionDataSource(
        database.stickerCollectionDao
    )
    /**
     * The remote and local collection sources are also handed to the market repository, which is
     * why the market section comes after this one.
     */
    val remoteCollectionDataSource = RemoteCollectionDataSource(stickerService)
    val assetCollectionDataSource = AssetCollectionDataSource()
    val downloadingCacheController = DownloadingCacheController()
    val fetchingCacheController = FetchingCacheController()
    val collectionRepository = StickerCollectionRepository(
        assetCollectionDataSource,
        remoteCollectionDataSource,
        localCollectionDataSource,
        downloadingCacheController,
        fetchingCacheController,
        preferences,
        fileDownloader
    )
    val collectionUsecase = StickerCollectionUsecase(
        appContext,
        collectionRepository,
        preferences,
        reliabilityChecker
    )

    /// MARKET
    val fetchingMarketCacheController = FetchingMarketCacheController()
    val remoteMarketDataSource = RemoteMarketDataSource(stickerService)
    val localMarketDataSource = LocalMarketDataSource(database.stickerMarketDao)
    /**
     * The market repository combines market, collection and category sources, so it depends on all
     * earlier sections being built.
     */
    val marketRepository = StickerMarketRepository(
        appContext,
        remoteMarketDataSource,
        fileDownloader,
        remoteCollectionDataSource,
        localCollectionDataSource,
        localCategoryDataSource,
        preferences,
        fetchingMarketCacheController,
        localMarketDataSource
    )
    val marketUsecase = StickerMarketUsecase(marketRepository, preferences)

    fun getCategories() = categoryUsecase.getCategories()
    /**
     * Reads the name from the asset category source directly, not through the category repository
     * or use case.
     */
    fun getCategoryName(categoryId: Int) = assetCategoryDataSource.provideCategoryName(categoryId)
    /**
     * Returns the same controller the market repository was given, so callers see the state that
     * repository works with.
     */
    fun getMarketCacheController() = fetchingMarketCacheController
    fun getMarkets() = marketUsecase.getMarketItems()
    fun getCollections(collectionMetadataList: List<CollectionMetadata>) = collectionUsecase.getCollections(collectionMetadataList)
    fun isNewCollectionSeen(collectionId: Int) = preferences.isNewCollectionSeen(collectionId)
    fun setNewCollectionSeen(collectionId: Int) {
        preferences.setNewCollectionSeen(collectionId)
    }
    fun downloadCollection(collection: CollectionNotDownloadedItem) {
        collectionUsecase.downloadCollection(collection)
    }
    /**
     * Goes straight to the market repository rather than through marketUsecase, unlike the
     * collection download above.
     */
    fun downloadMarketItem(marketItem: StickerMarketEntity) {
        marketRepository.downloadMarketItem(marketItem)
    }

    companion object {
        @Volatile
        private var instance: StickerLibrary? = null

        fun getInstance(applicationContext: Context): StickerLibrary {
            // Double-checked locking: the first check skips the lock once the instance exists, and
            // the second check inside synchronized stops two threads that both saw null from each
            // building one.
            return instance ?: synchronized(this) {
                instance ?: create(applicationContext).also { instance = it }
            }
        }

        /**
         * Always builds a fresh graph and never stores it, so calling it directly gives an object
         * with its own controllers and sources, separate from the shared instance.
         */
        fun create(context: Context): StickerLibrary {
            return StickerLibrary(
                context.applicationContext
            )
        }
    }
}

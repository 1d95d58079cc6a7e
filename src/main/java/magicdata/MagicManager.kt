package magicdata

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.result.Resource
import config.AppVersionProvider
import com.elvalia.magiclib.magiclibdata.data.db.MagicDao
import com.elvalia.magiclib.magiclibdata.data.db.MagicItemEntity
import com.elvalia.magiclib.magiclibdata.data.model.MagicResponse
import com.elvalia.magiclib.magiclibdata.repository.MagicDataRepository
import io.reactivex.Observable
import local.MagicLocalDataSource
import remote.MagicRemoteDataSource

/**
 * The Magic database: keeps the last magic catalogue (table magic_item) and loads the catalogue
 * through MagicDataRepository, remote first, the stored one when the remote answer is empty.
 */
@Database(entities = [MagicItemEntity::class], version = 1, exportSchema = false)
abstract class MagicManager : RoomDatabase() {

    /**
     * Room supplies the DAO.
     */
    abstract fun magicDao(): MagicDao

    /**
     * Lazy, so magicDao() is first called on the first load.
     */
    private val localDataSource by lazy { MagicLocalDataSource(magicDao()) }

    private val repository by lazy { MagicDataRepository(localDataSource, MagicRemoteDataSource()) }

    /**
     * A catalogue that arrives is stored (icon paths without the base URL the repository puts
     * before them), so the next load without a remote catalogue still lists it.
     */
    fun loadMagicData(): Observable<Resource<MagicResponse>> = repository.getItems().doOnNext { resource ->
        val response = resource.data
        // A failed or empty answer leaves the stored catalogue as it was.
        if (resource.isSuccess && response != null && !response.isEmpty()) {
            // blockingAwait stores the catalogue before the resource moves downstream. The stream
            // must therefore run off the main thread, where this builder lets Room refuse queries.
            // removePrefix leaves a path without the base URL unchanged.
            localDataSource.saveMagicResponse(
                response.copy(magicItems = response.magicItems.map { it.copy(iconPath = it.iconPath.removePrefix(AppVersionProvider.baseUrl)) })
            ).blockingAwait()
        }
    }

    companion object {
        /**
         * The database file name; a new name opens a new, empty database.
         */
        private const val DATABASE_NAME = "magic_db"

        /**
         * Volatile, so a thread reading without the lock sees the instance another thread set.
         */
        @Volatile
        private var instance: MagicManager? = null

        @JvmStatic
        fun getInstance(context: Context): MagicManager =
            instance ?: synchronized(this) {
                // Checked again inside the lock, so two first callers build one database. The
                // application context keeps no activity alive.
                instance ?: Room.databaseBuilder(context.applicationContext, MagicManager::class.java, DATABASE_NAME)
                    .build().also { instance = it }
            }
    }
}

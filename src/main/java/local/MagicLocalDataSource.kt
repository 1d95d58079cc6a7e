/*
 * Converts the magic catalogue between the DAO's rows and MagicResponse. Each method does its DAO
 * work only when the returned Single or Completable is subscribed.
 */
package local

import com.elvalia.magiclib.magiclibdata.data.db.MagicDao
import com.elvalia.magiclib.magiclibdata.data.db.MagicItemEntity
import com.elvalia.magiclib.magiclibdata.data.model.MagicItem
import com.elvalia.magiclib.magiclibdata.data.model.MagicResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The stored magic catalogue in the Magic database.
 */
class MagicLocalDataSource(private val magicDao: MagicDao) {

    fun getMagicResponse(): Single<MagicResponse> = Single.fromCallable {
        MagicResponse(magicDao.getItems().map { MagicItem(it.styleId, it.label, it.iconPath, it.pro) })
    }

    fun saveMagicResponse(magicResponse: MagicResponse): Completable = Completable.fromAction {
        magicDao.deleteAll()
        // The old rows are deleted before the insert, and each item stores its list index as
        // position, so the response's first item gets position 0.
        magicDao.insertAll(magicResponse.magicItems.mapIndexed { index, item ->
            MagicItemEntity(item.styleId, item.label, item.iconPath, item.pro, index)
        })
    }
}

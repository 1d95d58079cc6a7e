/*
 * Room access to stored magic styles: read in position order, clear the table, or insert replacing
 * rows with the same styleId.
 */
package com.elvalia.magiclib.magiclibdata.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MagicDao {

    @Query("SELECT * FROM magic_item ORDER BY position")
    fun getItems(): List<MagicItemEntity>

    @Query("DELETE FROM magic_item")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<MagicItemEntity>)
}

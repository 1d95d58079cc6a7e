package com.elvalia.magiclib.magiclibdata.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored magic style (table magic_item), kept for when the remote catalogue is empty.
 */
@Entity(tableName = "magic_item")
data class MagicItemEntity(
    @PrimaryKey val styleId: String,
    val label: String,
    val iconPath: String,
    val pro: Boolean?,
    val position: Int
)

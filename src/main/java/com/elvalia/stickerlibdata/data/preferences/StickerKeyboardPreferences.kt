/*
 * Stores sticker keyboard update times and per-collection seen flags in one private
 * SharedPreferences file opened through the application context. Missing times read back as 0L and
 * missing seen flags as false, so a new install or a cleared store looks as if nothing was ever
 * updated or seen. Per-collection entries join a prefix with the collection id, giving each id its
 * own key. Every write goes through the core-ktx edit block, which applies changes asynchronously
 * unless told to commit.
 */
package com.elvalia.stickerlibdata.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class StickerKeyboardPreferences(context: Context) {

    companion object {
        private const val PREFERENCES_NAME = "StickerKetboardPreferences"
        private const val KEY_SERVICE_UPDATE_TIME = "KEY_SERVICE_UPDATE_TIME"
        private const val KEY_MARKET_SERVICE_UPDATE_TIME = "KEY_MARKET_SERVICE_UPDATE_TIME"
        private const val KEY_COLLECTION_UPDATE_TIME_PREFIX = "KEY_COLLECTION_"
        private const val KEY_COLLECTION_SEEN_PREFIX = "KEY_SEEN_COLLECTION_"
    }

    /**
     * Holding the application context rather than the one passed in keeps this object from
     * retaining a shorter-lived context.
     */
    private val appContext = context.applicationContext
    /**
     * The file name is the constant joined with the package string, so changing either opens an
     * empty store and leaves earlier values unread.
     */
    private val sharedPref: SharedPreferences =
        appContext.getSharedPreferences(PREFERENCES_NAME + "com.elvalia.stickerlibdata", Context.MODE_PRIVATE)

    /**
     * Wipes every key in the file, including all per-collection times and seen flags, not only the
     * two service times.
     */
    fun clearAllData() {
        sharedPref.edit {
            clear()
        }
    }

    fun getServiceUpdateTime(): Long {
        return sharedPref.getLong(KEY_SERVICE_UPDATE_TIME, 0L)
    }

    fun clearServiceUpdateTime() {
        sharedPref.edit {
            remove(KEY_SERVICE_UPDATE_TIME)
        }
    }

    fun setServiceUpdateTime(updateTime: Long) {
        sharedPref.edit {
            putLong(KEY_SERVICE_UPDATE_TIME, updateTime)
        }
    }

    fun getMarketServiceUpdateTime(): Long {
        return sharedPref.getLong(KEY_MARKET_SERVICE_UPDATE_TIME, 0L)
    }

    fun setMarketServiceUpdateTime(updateTime: Long) {
        sharedPref.edit {
            putLong(KEY_MARKET_SERVICE_UPDATE_TIME, updateTime)
        }
    }

    fun getCollectionUpdateTime(collectionId: Int): Long {
        // For collection 42 the key is KEY_COLLECTION_42, while its seen flag lives under
        // KEY_SEEN_COLLECTION_42, so the two entries never collide.
        return sharedPref.getLong(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId, 0L)
    }

    fun clearCollectionUpdateTime(collectionId: Int) {
        sharedPref.edit {
            remove(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId)
        }
    }

    fun setCollectionUpdateTime(collectionId: Int, updateTime: Long) {
        sharedPref.edit {
            putLong(KEY_COLLECTION_UPDATE_TIME_PREFIX + collectionId, updateTime)
        }
    }

    fun isNewCollectionSeen(collectionId: Int): Boolean {
        return sharedPref.getBoolean(KEY_COLLECTION_SEEN_PREFIX + collectionId, false)
    }

    fun setNewCollectionSeen(collectionId: Int) {
        sharedPref.edit {
            putBoolean(KEY_COLLECTION_SEEN_PREFIX + collectionId, true)
        }
    }
}

/*
 * Wraps one sticker collection that is not yet downloaded and derives display values for a list
 * entry from it: a name chosen by device language, whether to show the name, up to three preview
 * sticker URLs, and a text for how many stickers remain beyond those previews.
 */
package app.resources2

import android.content.Context
import android.view.View
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import locale.LocaleProvider

data class CollectionNotDownloadedItem(
    val collectionEntity: StickerCollectionEntity
) {
    fun getLocalizedName(context: Context): String {
        return resolveCollectionName(context, collectionEntity)
    }

    fun resolveCollectionName(
        context: Context,
        collection: StickerCollectionEntity
    ): String {
        val lang = LocaleProvider.getLanguageCode(context)
        var resolved = collection.collectionName
        // Every locale entry is checked without stopping early, so if several match, the last
        // match wins; with no match the entity's default collectionName is returned. The
        // comparison ignores case, so "EN" matches "en".
        collection.localeNames.forEach {
            if (it.lang.equals(lang, ignoreCase = true)) {
                resolved = it.collectionName
            }
        }
        return resolved
    }

    fun getNameVisibility(): Int {
        // Visibility follows the default collectionName, not the localized name, so an empty
        // default hides the name even when a localized one exists.
        return if (collectionEntity.collectionName.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun getFirstStickerUrl(): String {
        // getOrNull keeps a short sticker list from throwing; a missing sticker gives an empty
        // URL, as in the second and third getters.
        return collectionEntity.collectionStickers.getOrNull(0)?.stickerUrl ?: ""
    }

    fun getSecondStickerUrl(): String {
        return collectionEntity.collectionStickers.getOrNull(1)?.stickerUrl ?: ""
    }

    /**
     * The count excludes the three previewed stickers, so a collection of 5 stickers passes "2" as
     * the format argument.
     */
    fun getMoreText(context: Context): String {
        return context.getString(
            R.string.plurals_more,
            (collectionEntity.collectionStickers.size - 3).toString()
        )
    }

    fun getThirdStickerUrl(): String {
        return collectionEntity.collectionStickers.getOrNull(2)?.stickerUrl ?: ""
    }
}

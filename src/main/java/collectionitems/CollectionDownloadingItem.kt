package collectionitems

import android.content.Context
import app.resources2.CollectionNotDownloadedItem

/**
 * A collection whose download was started from its not-downloaded row: its name, three sticker
 * previews and the download's progress in percent.
 */
data class CollectionDownloadingItem(
    val collectionNotDownloadedItem: CollectionNotDownloadedItem,
    val progress: Int
) {
    fun getTitle(context: Context): String = collectionNotDownloadedItem.getLocalizedName(context)

    fun getTitleVisibility(): Int = collectionNotDownloadedItem.getNameVisibility()

    fun getSubtitle(context: Context): String = collectionNotDownloadedItem.getMoreText(context)

    /**
     * The share, cancel and download icons show the row's first, second and third sticker
     * previews.
     */
    fun getShareIcon(): String = collectionNotDownloadedItem.getFirstStickerUrl()

    fun getCancelIcon(): String = collectionNotDownloadedItem.getSecondStickerUrl()

    fun getDownloadIcon(): String = collectionNotDownloadedItem.getThirdStickerUrl()

    /**
     * Progress is shown as it is, with no clamping: 42 gives "42%", and 130 would give "130%".
     */
    fun getSize(): String = "$progress%"
}

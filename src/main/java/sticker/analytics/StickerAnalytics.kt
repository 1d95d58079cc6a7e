/*
 * Builds and sends analytics events for sticker collections and sticker choices using the
 * analytics library's Event builder. The two build methods only assemble an Event and return it,
 * leaving sending to the caller. The two log methods build their event and hand it to EventBox
 * right away. Sticker and collection names are prefixed with the collection id and an underscore.
 */
package sticker.analytics

import android.content.Context
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.SelectedStickerData
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

object StickerAnalytics {

    /**
     * Reports a downloaded collection. Its name is sent as id, underscore and name, so id 7 and
     * name Cats give "7_Cats". It is sent with the bare id and the size of collectionStickers as
     * text.
     */
    fun buildCollectionDownloadedEvent(stickerCollectionEntity: StickerCollectionEntity): Event {

        val collectionName =
            stickerCollectionEntity.collectionId.toString() + "_" + stickerCollectionEntity.collectionName

        return Event.EventBuilder("event_sticker_collection_downloaded")
            .addDataItem("collection_name" to collectionName)
            .addDataItem("collection_id" to stickerCollectionEntity.collectionId.toString())
            .addDataItem(
                "sticker_collection_item_count" to
                    stickerCollectionEntity.collectionStickers.size.toString()
            )
            .build()
    }

    fun buildStickerSelectedEvent(
        context: Context,
        selectedStickerData: SelectedStickerData
    ): Event {

        val sticker = selectedStickerData.sticker

        // LocalSticker is reported as remote_sticker, and any sticker that is neither type is
        // reported as unknown_sticker.
        val stickerType = when (sticker) {
            is AssetSticker -> "asset_sticker"
            is LocalSticker -> "remote_sticker"
            else -> "unknown_sticker"
        }

        val stickerName = when (sticker) {
            is AssetSticker -> {
                // getResourceEntryName returns the bare entry name without package or type, and
                // throws Resources.NotFoundException for an id it cannot find.
                val drawableName = context.resources.getResourceEntryName(sticker.drawableRes)
                val drawableNameWithNumber =
                    selectedStickerData.collectionId.toString() + "_" + drawableName
                drawableNameWithNumber
            }
            is LocalSticker -> {
                // Local stickers are named from their url, so collection 5 and a url ending in
                // "/cat.png" give "5_cat".
                extractStickerName(sticker.stickerUrl).let {
                    selectedStickerData.collectionId.toString() + "_" + it
                }
            }
            else -> {
                "Unknown"
            }
        }

        return Event.EventBuilder("event_sticker_selected")
            .addDataItem("sticker_name" to stickerName)
            .addDataItem("category_id" to selectedStickerData.categoryId)
            .addDataItem("collection_id" to selectedStickerData.collectionId.toString())
            .addDataItem("sticker_type" to stickerType)
            .addDataItem("sticker_name" to stickerName)
            .build()
    }

    /**
     * Returns the text between the last "/" and last "." found in the url, or the url itself when
     * either is missing or the substring cannot be taken.
     */
    fun extractStickerName(stickerUrl: String): String {

        return try {
            // Both searches take the last match in the whole string, so "a/b.c/d.png" gives "d".
            val startIndex = stickerUrl.lastIndexOf("/")
            val endIndex = stickerUrl.lastIndexOf(".")

            if (startIndex < 0 || endIndex < 0) {
                stickerUrl
            } else {
                // When the last "." comes before the last "/", substring throws, and the catch
                // returns the whole url.
                stickerUrl.substring((startIndex + 1), endIndex)
            }
        } catch (exp: Exception) {
            stickerUrl
        }
    }

    /**
     * Unlike the build methods, this sends its event to EventBox at once, with the category name
     * as item_id.
     */
    fun logCategoryClicked(categoryName: String) {
        EventBox.sendEventRequest(
            Event.EventBuilder("sticker_category_clicked")
                .addDataItem("item_id" to categoryName)
                .build()
        )
    }

    /**
     * Sends the sticker_market_clicked event at once, with no data items.
     */
    fun logMarketClicked() {
        EventBox.sendEventRequest(
            Event.EventBuilder("sticker_market_clicked").build()
        )
    }
}

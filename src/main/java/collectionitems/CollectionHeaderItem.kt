package collectionitems

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.resources2.CollectionNotDownloadedItem
import com.elvalia.stickerlibdata.data.db.collection.StickerCollectionEntity
import stickerresources.R

/**
 * The header row of a collection in a keyboard page: its localized name, a badge while the
 * collection is new, and a divider above every collection but the first.
 */
data class CollectionHeaderItem(
    val collectionEntity: StickerCollectionEntity,
    val isNew: Boolean,
    val isFirst: Boolean
) {
    /**
     * The name is built through a not-downloaded item, so the header and that row localize it the
     * same way.
     */
    fun getLabel(context: Context): String = CollectionNotDownloadedItem(collectionEntity).getLocalizedName(context)

    fun getLabelColor(context: Context): Int = ContextCompat.getColor(context, R.color.color_white)

    fun getIconVisibility(): Int = if (isNew) View.VISIBLE else View.GONE

    /**
     * The first collection has no divider, so none shows above the page's top header.
     */
    fun getDividerVisibility(): Int = if (isFirst) View.GONE else View.VISIBLE
}

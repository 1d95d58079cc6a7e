/*
 * Mixed-row adapter for a keyboard page. Items are untyped, and each row's type depends only on
 * whether the item is a CollectionNotDownloadedItem. isFullRow applies the same test, so the
 * grid's span lookup can stretch download rows across the full width. Both holder kinds receive
 * the same listener, which may be null.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.CollectionNotDownloadedItem
import com.elvalia.stickerlibdata.data.Sticker
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize
import ui.collections.NotDownloadedCollectionViewHolder
import ui.collections.StickerCollectionViewHolder

/**
 * The rows of a keyboard page: stickers, and a download row for each collection not downloaded.
 */
class CollectionsAdapter(
    private val imagePreviewSize: ImagePreviewSize,
    private val listener: ItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Implemented by the page fragment; receives sticker picks and download requests from the
     * holders.
     */
    interface ItemClickListener {
        fun onStickerClicked(sticker: Sticker)

        fun onDownloadClicked(collectionNotDownloadedItem: CollectionNotDownloadedItem)
    }

    /**
     * Anything that is not a CollectionNotDownloadedItem is treated as a sticker; an item of
     * another type fails the Sticker cast at bind.
     */
    private val items = ArrayList<Any>()

    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Must agree with getItemViewType, or a row's width and its layout would disagree.
     */
    fun isFullRow(position: Int): Boolean = items[position] is CollectionNotDownloadedItem

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is CollectionNotDownloadedItem) TYPE_NOT_DOWNLOADED else TYPE_STICKER

    /**
     * The type constants below decide which holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_NOT_DOWNLOADED) NotDownloadedCollectionViewHolder.create(parent, listener)
        else StickerCollectionViewHolder.create(parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class decides the cast, so each item is cast to the type its row was
        // created for.
        when (holder) {
            is NotDownloadedCollectionViewHolder -> holder.bind(items[position] as CollectionNotDownloadedItem)
            is StickerCollectionViewHolder -> holder.bind(items[position] as Sticker, imagePreviewSize)
        }
    }

    companion object {
        private const val TYPE_STICKER = 0
        private const val TYPE_NOT_DOWNLOADED = 1
    }
}

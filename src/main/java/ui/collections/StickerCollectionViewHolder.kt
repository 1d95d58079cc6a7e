/*
 * RecyclerView holder for one sticker tile: bind wraps a Sticker and preview size in a
 * StickerItemViewState for the binding, and a tap on the tile sends that sticker to the listener.
 */
package ui.collections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sticker.bindings.ItemStickerCollectionBinding
import bindingutil.BindingInflater
import com.elvalia.stickerlibdata.data.Sticker
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.CollectionsAdapter
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.StickerItemViewState
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize

class StickerCollectionViewHolder(
    private val binding: ItemStickerCollectionBinding,
    private val listener: CollectionsAdapter.ItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Registered once for the holder's lifetime, the handler reads the sticker from whatever
        // view state is bound at tap time; a tap before the first bind fails on the !!, and a null
        // listener drops taps.
        binding.root.setOnClickListener {
            listener?.onStickerClicked(binding.item!!.sticker)
        }
    }

    fun bind(sticker: Sticker, imagePreviewSize: ImagePreviewSize) {
        // A new view state is built on every bind, so a recycled tile never keeps the previous
        // sticker or preview size.
        binding.item = StickerItemViewState(sticker, imagePreviewSize)
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Inflates item_sticker_collection, casts it to the sticker binding and passes the
         * listener through to the new holder.
         */
        fun create(parent: ViewGroup, listener: CollectionsAdapter.ItemClickListener?): StickerCollectionViewHolder {
            return StickerCollectionViewHolder(
                binding = BindingInflater.inflate(
                    parent,
                    R.layout.item_sticker_collection
                ) as ItemStickerCollectionBinding,
                listener = listener
            )
        }
    }
}

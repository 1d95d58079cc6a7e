/*
 * Shows one drip icon in the middle cell of the drip list and reports taps on it. Factory.create
 * inflates the center layout. bind loads the icon into checkImage through the shared loadIcon,
 * then sets the item and applies it. The click listener set up in init sends back the adapter
 * position and the item that was last bound.
 */
package ui.drip.holder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.drip.binding.SelectionItemBinding
import app.image2.inflateBinding
import com.elvalia.imagedriplib.ResourceIds
import com.elvalia.imagedriplib.view.main.model.Origin
import imageloader.ImageLoader
import ui.drip.DripItemViewState
import ui.drip.SelectionItem

/**
 * The drip list's middle cell (item_drip_image_center): the drip's icon, bound to its item state.
 */
class CenterZenlaNiaViewHolder(
    private val binding: SelectionItemBinding,
    private val clickListener: ((Int, DripItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The non-null assertion expects bind to have set the item before any tap arrives.
            clickListener?.invoke(bindingAdapterPosition, binding.item!!)
        }
    }

    fun bind(viewState: SelectionItem) {
        loadIcon(viewState, binding.checkImage)

        binding.item = viewState
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: ((Int, DripItemViewState) -> Unit)?
        ): CenterZenlaNiaViewHolder {
            val binding = parent.inflateBinding<SelectionItemBinding>(ResourceIds.item_drip_image_center)

            return CenterZenlaNiaViewHolder(binding, clickListener)
        }
    }
}

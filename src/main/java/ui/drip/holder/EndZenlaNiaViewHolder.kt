/*
 * Shows one drip icon in the last cell of the drip list and reports taps on it. Factory.create
 * inflates the end layout into the alternate shape binding. bind loads the icon into shapeImage
 * through the shared loadIcon, then sets the item and runs the binding at once.
 */
package ui.drip.holder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.drip.binding.SelectionItemShapeAltBinding
import app.image2.inflateBinding
import com.elvalia.imagedriplib.ResourceIds
import com.elvalia.imagedriplib.view.main.model.Origin
import imageloader.ImageLoader
import ui.drip.DripItemViewState
import ui.drip.SelectionItem

/**
 * The drip list's last cell (item_drip_image_end): the drip's icon, bound to its item state.
 */
class EndZenlaNiaViewHolder(
    private val binding: SelectionItemShapeAltBinding,
    private val clickListener: ((Int, DripItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is NO_POSITION (-1) if the item left the adapter before the
            // tap is handled, and the listener receives it unchanged.
            clickListener?.invoke(bindingAdapterPosition, binding.item!!)
        }
    }

    fun bind(viewState: SelectionItem) {
        loadIcon(viewState, binding.shapeImage)

        binding.item = viewState
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: ((Int, DripItemViewState) -> Unit)?
        ): EndZenlaNiaViewHolder {
            val binding = parent.inflateBinding<SelectionItemShapeAltBinding>(ResourceIds.item_drip_image_end)

            return EndZenlaNiaViewHolder(binding, clickListener)
        }
    }
}

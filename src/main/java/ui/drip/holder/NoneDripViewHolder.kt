/*
 * Shows the fixed "no drip" cell and reports taps on it. The none drawable is set once in init
 * because it does not depend on the bound state. bind only swaps the item state into the binding,
 * so a recycled holder keeps its icon.
 */
package ui.drip.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drip.binding.ItemDripNoneBinding
import app.image2.inflateBinding
import com.elvalia.imagedriplib.DrawableIds
import com.elvalia.imagedriplib.ResourceIds
import com.elvalia.imagedriplib.view.background.selection.ItemViewConfiguration
import ui.drip.DripItemViewState
import ui.drip.NoneDripItemViewState

/**
 * The drip list's "no drip" cell (item_drip_none): the none icon, its border while picked.
 */
class NoneDripViewHolder(
    private val binding: ItemDripNoneBinding,
    private val dripItemViewConfiguration: ItemViewConfiguration,
    private val clickListener: ((Int, DripItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The non-null assertion expects a tap only after bind has run.
            clickListener?.invoke(bindingAdapterPosition, binding.item!!)
        }
        binding.noneImage.setImageResource(DrawableIds.ic_none)
    }

    fun bind(viewState: NoneDripItemViewState) {
        binding.item = viewState
        // Runs the binding now rather than on the next frame, so the cell shows the new state
        // before it is drawn.
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            dripItemViewConfiguration: ItemViewConfiguration,
            clickListener: ((Int, DripItemViewState) -> Unit)?
        ): NoneDripViewHolder {
            val binding = parent.inflateBinding<ItemDripNoneBinding>(ResourceIds.item_drip_none)

            return NoneDripViewHolder(binding, dripItemViewConfiguration, clickListener)
        }
    }
}

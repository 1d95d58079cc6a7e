/*
 * Shows one filter in a RecyclerView row: create inflates item_filter into a holder, bind loads
 * the icon and hands the item to the data binding, and a row click passes the current adapter
 * position and the bound item to the optional callback.
 */
package app.filter.ui2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.cysatix.FilterItemBaseBinding
import app.mask2.FilterItemViewState
import bindingutil.BindingInflater
import com.elvalia.popartlib.model.Origin
import imageloader.ImageLoader
import cysatix.R

class FilterViewHolder constructor(
    private val binding: FilterItemBaseBinding,
    private val onClick: ((Int, FilterItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Needs bind to have run first, since binding.item is set only there and !! throws
            // while it is null.
            onClick?.invoke(bindingAdapterPosition, binding.item!!)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onClick: ((Int, FilterItemViewState) -> Unit)?
        ): FilterViewHolder {
            val binding: FilterItemBaseBinding = BindingInflater.inflate(parent, R.layout.item_filter) as FilterItemBaseBinding

            return FilterViewHolder(binding, onClick)
        }
    }

    fun bind(item: FilterItemViewState) {
        when (item.origin) {
            Origin.ASSET -> ImageLoader.requestBuilder()
                .load("file:///android_asset/" + item.filter.iconUrl)
                .into(binding.imageView)
            Origin.REMOTE -> ImageLoader.requestBuilder()
                .load(item.filter.iconUrl)
                .into(binding.imageView)
            else -> {}
        }

        binding.item = item
        binding.executePendingBindings()
    }

}

package app.filter.ui3

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingInflater
import app.duotone.R
import app.duotone.binding.ItemPreviewBindingBase
import app.filter.state.ItemPreviewState
import app.image.ImageLoader
import com.elvalia.duotonelib.model.Origin

class FilterViewHolder(
    val binding: ItemPreviewBindingBase,
    val clickListener: ((Int, ItemPreviewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is attached once per holder, not per bind, so it reads the position and the
        // bound state at click time.
        binding.root.setOnClickListener {
            handleClick(it)
        }
    }

    private fun handleClick(view: View) {
        // bindingAdapterPosition can be NO_POSITION (-1) while the item is being removed;
        // itemState is non-null only after bind has run at least once.
        clickListener?.invoke(
            bindingAdapterPosition,
            binding.itemState!!
        )
    }

    fun bind(viewState: ItemPreviewState) {
        when (viewState.origin) {
            Origin.ASSET -> {
                ImageLoader.get().load("file:///android_asset/${viewState.item.iconUrl}")
                    .into(binding.previewImage)
            }
            Origin.REMOTE -> {
                ImageLoader.get().load(viewState.item.iconUrl)
                    .into(binding.previewImage)
            }
            else -> {
            }
        }

        // Set after starting the image load so click handling always sees the state of the latest
        // bind.
        binding.itemState = viewState
        binding.q()
    }

    companion object {
        fun create(parent: ViewGroup, listener: ((Int, ItemPreviewState) -> Unit)?): FilterViewHolder {
            val binding =
                    BindingInflater.inflate(parent, R.layout.item_filter_duo) as ItemPreviewBindingBase

            return FilterViewHolder(binding, listener)
        }
    }
}

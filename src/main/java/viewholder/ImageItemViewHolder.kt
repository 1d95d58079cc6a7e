/*
 * Shows one poster template's preview icon and reports taps on it. create inflates the preview
 * layout through BindingInflater. bind loads the icon with Picasso from assets or from a URL,
 * depending on the item's origin, then sets the item model and applies it at once.
 */
package viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding5.BaseItemBinding
import bindingutil.BindingInflater
import com.elvalia.imageposterlib.R
import com.elvalia.imageposterlib.model.Origin
import com.squareup.picasso.Picasso
import imageposter.selection.ImageItemViewState
import imageposter.selection.ItemViewState

/**
 * One poster template in the list: its icon, and the state the binding shows.
 */
class ImageItemViewHolder(
    private val binding: BaseItemBinding,
    private val onItemClickListener: ((Int, ItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // A tap that arrives before any bind finds no item model and is ignored.
            binding.itemModel?.let { onItemClickListener?.invoke(bindingAdapterPosition, it) }
        }
    }

    fun bind(viewState: ImageItemViewState) {
        val iconUrl = viewState.dataModel.iconUrl
        when (viewState.getOrigin()) {
            // For asset items, iconUrl is a path under the assets folder. Any origin other than
            // asset or remote loads nothing.
            Origin.ASSET -> Picasso.get().load("file:///android_asset/$iconUrl").into(binding.imageViewPreview)
            Origin.REMOTE -> Picasso.get().load(iconUrl).into(binding.imageViewPreview)
            else -> {
            }
        }
        binding.setItemModel(viewState)
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, listener: ((Int, ItemViewState) -> Unit)?): ImageItemViewHolder =
            ImageItemViewHolder(BindingInflater.inflate(parent, R.layout.item_poster_preview) as BaseItemBinding, listener)
    }
}

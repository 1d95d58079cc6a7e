/*
 * Shows one image-background tile from the drip_item_background_image_end layout. Factory.create
 * inflates the layout into a binding and builds the holder. The click handler is set once in init,
 * and it reports the state that bind last stored on the binding. Each bind picks the thumbnail
 * source from the item's origin.
 */
package background.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drip.binding.EndItemBinding
import com.elvalia.imagedriplib.ResourceIds
import com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState
import com.elvalia.imagedriplib.view.main.model.Origin
import imageloader.ImageLoader
import app.image2.inflateBinding
import backgroundstate.BackgroundItem

class EndImageViewHolder(
    private val binding: EndItemBinding,
    private val clickListener: ((Int, BackgroundItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Sends the holder's current adapter position with the bound state, and relies on bind
            // having set selection first.
            clickListener?.invoke(bindingAdapterPosition, binding.selection!!)
        }
    }

    fun bind(viewState: ImageBackgroundItemViewState) {
        when (viewState.origin) {
            Origin.ASSET -> {
                ImageLoader.loader()
                    .load("file:///android_asset/${viewState.backgroundDataModel.background.iconPath}")
                    .into(binding.thumbnail)
            }
            Origin.REMOTE -> {
                ImageLoader.loader()
                    .load(viewState.backgroundDataModel.background.iconPath)
                    .into(binding.thumbnail)
            }
            else -> {
            }
        }

        binding.selection = viewState
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: ((Int, BackgroundItem) -> Unit)?
        ): EndImageViewHolder {
            val binding = parent.inflateBinding<EndItemBinding>(ResourceIds.drip_item_background_image_end)

            return EndImageViewHolder(binding, clickListener)
        }
    }
}

/*
 * Builds and binds the image-background tile that uses the drip_item_background_image_start
 * layout. Factory.create inflates the binding, init attaches a single tap listener, and bind loads
 * the icon by origin and stores the view state. Taps send the adapter position plus that stored
 * state to the optional callback, so bind must precede any tap.
 */
package background.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drip.binding.BackgroundSelectionItemBinding
import com.elvalia.imagedriplib.ResourceIds
import com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState
import com.elvalia.imagedriplib.view.main.model.Origin
import imageloader.ImageLoader
import app.image2.inflateBinding
import backgroundstate.BackgroundItem

class StartImageViewHolder(
    private val binding: BackgroundSelectionItemBinding,
    private val clickListener: ((Int, BackgroundItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // bindingAdapterPosition is evaluated per tap, not captured at bind time, and
            // selection is set only by bind.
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
                // Remote icon paths are already loadable locations and go to the loader as given.
                ImageLoader.loader()
                    .load(viewState.backgroundDataModel.background.iconPath)
                    .into(binding.thumbnail)
            }
            else -> {
            }
        }

        binding.selection = viewState
        // Forces the pending binding to apply now, so the tile's state is current before the
        // holder is shown.
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: ((Int, BackgroundItem) -> Unit)?
        ): StartImageViewHolder {
            val binding = parent.inflateBinding<BackgroundSelectionItemBinding>(ResourceIds.drip_item_background_image_start)

            return StartImageViewHolder(binding, clickListener)
        }
    }
}

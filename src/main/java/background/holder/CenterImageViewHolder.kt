/*
 * Builds and binds one image-background tile for a RecyclerView from the
 * drip_item_background_image_center layout. Factory.create inflates the binding and wraps it, init
 * wires the tap handler once per holder, and bind loads the thumbnail and stores the view state on
 * the binding. The tap handler reads that stored state, so bind has to run before any tap.
 */
package background.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.drip.binding.CenterItemBinding
import com.elvalia.imagedriplib.ResourceIds
import com.elvalia.imagedriplib.view.background.selection.ImageBackgroundItemViewState
import com.elvalia.imagedriplib.view.main.model.Origin
import imageloader.ImageLoader
import app.image2.inflateBinding
import backgroundstate.BackgroundItem

class CenterImageViewHolder(
    private val binding: CenterItemBinding,
    private val clickListener: ((Int, BackgroundItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The position is read at tap time, so it follows later moves of the item, and the
            // selection is non-null only after bind has stored it.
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
        // Applies the binding now rather than on the next frame, so a recycled tile does not
        // briefly show the previous item.
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: ((Int, BackgroundItem) -> Unit)?
        ): CenterImageViewHolder {
            val binding = parent.inflateBinding<CenterItemBinding>(ResourceIds.drip_item_background_image_center)

            return CenterImageViewHolder(binding, clickListener)
        }
    }
}

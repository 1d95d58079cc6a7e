/*
 * Shows one drip icon in the first cell of the drip list and reports taps on it. The file also
 * holds loadIcon, which the first, middle and last cell holders all call. Factory.create inflates
 * the start layout. bind loads the icon, then sets the item and runs the binding. loadIcon chooses
 * its source from the item's origin.
 */
package ui.drip.holder

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.drip.binding.SelectionItemShapeBinding
import app.image2.inflateBinding
import com.elvalia.imagedriplib.ResourceIds
import com.elvalia.imagedriplib.view.main.model.Origin
import imageloader.ImageLoader
import ui.drip.DripItemViewState
import ui.drip.SelectionItem

/**
 * The drip list's first cell (item_drip_image_start): the drip's icon, bound to its item state.
 */
class StartZenlaNiaViewHolder(
    private val binding: SelectionItemShapeBinding,
    private val clickListener: ((Int, DripItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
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
        ): StartZenlaNiaViewHolder {
            val binding = parent.inflateBinding<SelectionItemShapeBinding>(ResourceIds.item_drip_image_start)

            return StartZenlaNiaViewHolder(binding, clickListener)
        }
    }
}

/** Loads the drip's icon: an asset path or the catalogue's URL. */
internal fun loadIcon(viewState: SelectionItem, imageView: ImageView) {
    when (viewState.origin) {
        Origin.ASSET -> {
            ImageLoader.loader()
                .load("file:///android_asset/${viewState.dripDataModel.drip.iconPath}")
                .into(imageView)
        }
        Origin.REMOTE -> {
            ImageLoader.loader()
                .load(viewState.dripDataModel.drip.iconPath)
                .into(imageView)
        }
        else -> {
        }
    }
}

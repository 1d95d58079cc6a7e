/*
 * Displays one filter preview row in a RecyclerView. create inflates the row and builds the
 * holder, bind loads the icon and stores the item state in the binding, and a row tap hands the
 * adapter position and that stored state to the optional listener. itemState is set only in bind,
 * so bind must run before any tap.
 */
package app.filter.ui3

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingutil.BindingInflater
import app.duotone.R
import app.duotone.binding.ItemPreviewBindingBase
import itemstate.ItemPreviewState
import imageloader.ImageLoader
import com.elvalia.duotonelib.model.Origin

class FilterViewHolder(
    val binding: ItemPreviewBindingBase,
    val clickListener: ((Int, ItemPreviewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            handleClick(it)
        }
    }

    private fun handleClick(view: View) {
        // The position is read at tap time, so it follows moves made after binding; with a null
        // listener a tap does nothing.
        clickListener?.invoke(
            bindingAdapterPosition,
            binding.itemState!!
        )
    }

    fun bind(viewState: ItemPreviewState) {
        when (viewState.origin) {
            Origin.ASSET -> {
                // Asset icon paths are relative, so they get this prefix to address the app's
                // bundled assets.
                ImageLoader.requestBuilder().load("file:///android_asset/${viewState.itemDataModel.iconUrl}")
                    .into(binding.previewImage)
            }
            Origin.REMOTE -> {
                ImageLoader.requestBuilder().load(viewState.itemDataModel.iconUrl)
                    .into(binding.previewImage)
            }
            else -> {
            }
        }

        binding.setItemState(viewState)
        // Applies the new state at once rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup, listener: ((Int, ItemPreviewState) -> Unit)?): FilterViewHolder {
            val binding =
                    BindingInflater.inflate(parent, R.layout.item_filter_duo) as ItemPreviewBindingBase

            return FilterViewHolder(binding, listener)
        }
    }
}

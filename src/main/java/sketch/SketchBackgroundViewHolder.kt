/*
 * RecyclerView row for one ColorItemViewState: bind stores the state in the binding and loads its
 * imageUrl into the image view. A click reports the row position to the state, then passes the
 * state to the optional callback.
 */
package sketch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSketchBackgroundBinding
import colors.ColorItemViewState
import com.elvalia.imagesketchlib.R
import app.image2.inflateBinding
import imageloader.ImageLoader

class SketchBackgroundViewHolder(
    private val binding: ItemSketchBackgroundBinding,
    private val onViewStateClick: ((ColorItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set once and reads whichever state is bound at click time, so a recycled
        // row reports its current item; with no state bound, nothing happens.
        binding.root.setOnClickListener {
            binding.viewState
                ?.onPositionSelected(bindingAdapterPosition)
            binding.viewState?.let { onViewStateClick?.invoke(it) }
        }
    }

    fun bind(viewState: ColorItemViewState) {
        binding.setViewState(viewState)
        ImageLoader.loader()
            .load(viewState.imageUrl)
            .into(binding.imageView)
        // Applies the new state at once instead of on the next frame, so a recycled row never
        // briefly shows the previous item.
        binding.executePendingBindings()
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onViewStateClick: ((ColorItemViewState) -> Unit)?
        ): SketchBackgroundViewHolder {
            val binding: ItemSketchBackgroundBinding =
                parent.inflateBinding(R.layout.item_sketch_background)
            return SketchBackgroundViewHolder(binding, onViewStateClick)
        }
    }
}

package app.mask

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.aldatro.ImageMaskItemViewState
import cc.ItemMaskImageBinding
import com.elvalia.doubleexposurelib.R
import com.elvalia.doubleexposurelib.model.Origin
import bindingutil.BindingInflater
import imageloader.ImageLoader

/**
 * Mask item view holder.
 *
 * @param binding see [ItemMaskImageBinding]
 * @param onItemClick callback for item clicks.
 */
internal class MaskItemViewHolder(
    private val binding: ItemMaskImageBinding,
    private val onItemClick: ((position: Int, maskItemViewState: ImageMaskItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Creates the view holder.
         *
         * @param parent parent view.
         * @param onItemClick callback for item clicks.
         *
         * @return view holder.
         */
        fun create(
            parent: ViewGroup,
            onItemClick: ((position: Int, maskItemViewState: ImageMaskItemViewState) -> Unit)?
        ): MaskItemViewHolder {
            val binding: ItemMaskImageBinding = BindingInflater.inflate(
                parent, R.layout.item_mask_image, false
            )
            return MaskItemViewHolder(binding, onItemClick)
        }
    }

    /**
     * One listener per holder; the position is read at click time so it reflects the current
     * adapter position.
     */
    init {
        binding.root.setOnClickListener { view ->
            handleItemClick(holder = this, view = view)
        }
    }

    /**
     * Binds image mask view state.
     *
     * @param imageMaskViewState see [ImageMaskItemViewState].
     */
    fun bind(imageMaskViewState: ImageMaskItemViewState) {
        // Asset icon paths are relative and need the asset URL prefix; other origins load no icon
        // here.
        when (imageMaskViewState.origin) {
            Origin.ASSET -> {
                ImageLoader.loader().load(
                    "file:///android_asset/" +
                            imageMaskViewState.maskDataModel.maskItem.iconUrl
                ).into(binding.maskImage)
            }

            Origin.REMOTE -> {
                ImageLoader.loader().load(imageMaskViewState.maskDataModel.maskItem.iconUrl)
                    .into(binding.maskImage)
            }

            else -> {
            }
        }

        // executePendingBindings applies the new state at once so a recycled row does not show
        // stale data.
        binding.setViewState(imageMaskViewState)
        binding.executePendingBindings()
    }

    /**
     * Handles item click.
     *
     * @param holder see [MaskItemViewHolder].
     * @param view current item view.
     */
    private fun handleItemClick(holder: MaskItemViewHolder, view: View) {
        // getViewState() must have been set by bind before a click, or the !! throws.
        holder.onItemClick?.invoke(holder.bindingAdapterPosition, holder.binding.getViewState()!!)
    }
}

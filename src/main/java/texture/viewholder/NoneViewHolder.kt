/*
 * Shows the "none" entry of a texture list in a RecyclerView. Construction sets up the click
 * listener, sizes a placeholder to the configured item dimensions and adds a stroke border overlay
 * when one is configured. bind then loads the fixed none icon and stores the selection in the data
 * binding. The click handler reads that selection back together with the adapter position.
 * Instances come from create, which inflates the item layout.
 */
package texture.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextureDetailItemBinding
import bindingutil.BindingInflater
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemBorder
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelection
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelectionState
import imageloader.ImageLoader

class NoneViewHolder(
    private val binding: TextureDetailItemBinding,
    private val configuration: TextureItemViewConfiguration,
    private val onItemClick: ((Int, TextureSelectionState) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, so it follows the item if it has moved
        // since binding.
        binding.root.setOnClickListener { handleClick(it) }
        setupPreview()
        drawBorder()
    }

    private fun handleClick(it: View?) {
        // This requires bind to have run, because textureDetail is asserted non-null.
        // bindingAdapterPosition can be NO_POSITION (-1) while the item is being removed.
        onItemClick?.invoke(bindingAdapterPosition, binding.textureDetail!!)
    }

    fun bind(viewState: TextureSelection) {

        ImageLoader
            .loader()
            .loadResource(R.drawable.ic_none)
            .into(binding.previewImage)

        binding.textureDetail = viewState
        // Applies the new binding values at once rather than on the next frame, so a recycled view
        // does not show the previous item's data.
        binding.executePendingBindings()
    }

    private fun drawBorder() {

        val borderConfig = configuration.border
        // Any border other than Stroke leaves the overlay as inflated.
        if (borderConfig is TextureItemBorder.Stroke) {
            val borderView = View(binding.root.context)
            borderView.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            val shape = GradientDrawable()
            shape.setStroke(borderConfig.strokeWidth, borderConfig.strokeColor)
            shape.setShape(GradientDrawable.RECTANGLE)
            // getDimension resolves the corner-radius resource to pixels.
            shape.cornerRadius = borderView.context.resources.getDimension(configuration.cornerRadiusRes)
            borderView.background = shape
            // Clearing first keeps exactly one full-size border view in the overlay.
            binding.overlayFrame.removeAllViews()
            binding.overlayFrame.addView(borderView)
        }
    }

    private fun setupPreview() {
        val layout = binding.containerItem
        layout.removeAllViews()
        val view = View(binding.root.context)
        // The empty child gives the container its configured width and height, which LayoutParams
        // uses as pixels.
        view.layoutParams = FrameLayout.LayoutParams(configuration.itemWidth, configuration.itemHeight)
        layout.addView(view)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            textureItemViewConfiguration: TextureItemViewConfiguration,
            onItemClick: ((Int, TextureSelectionState) -> Unit)? = null
        ): NoneViewHolder {
            // The cast assumes item_texture_none inflates to a TextureDetailItemBinding; any other
            // binding type throws ClassCastException.
            return NoneViewHolder(
                BindingInflater.inflate(
                    parent,
                    R.layout.item_texture_none
                ) as TextureDetailItemBinding, textureItemViewConfiguration, onItemClick
            )
        }
    }
}

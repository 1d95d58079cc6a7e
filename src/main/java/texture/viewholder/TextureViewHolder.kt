/*
 * Shows one image texture in a RecyclerView list. Construction sets up the click listener, a
 * placeholder sized from the configuration and an optional stroke border overlay. bind picks the
 * icon source from the texture's origin, loads it into the preview and stores the selection in the
 * data binding. The click handler reads that selection back together with the adapter position.
 * Instances come from create, which inflates the image item layout.
 */
package texture.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TextureSelectionItemBinding
import bindingutil.BindingInflater
import com.elvalia.imagefitlib.R
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.Origin
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureImageSelection
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemBorder
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import com.elvalia.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureSelectionState
import imageloader.ImageLoader

class TextureViewHolder(
    private val binding: TextureSelectionItemBinding,
    private val configuration: TextureItemViewConfiguration,
    private val onItemClick: ((Int, TextureSelectionState) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is looked up at click time, not at binding time, so it stays right after
        // items shift.
        binding.root.setOnClickListener { handleClick(it) }
        setupPreview()
        drawBorder()
    }

    private fun handleClick(it: View?) {
        // bind must have run first, since textureItem is asserted non-null. During removal,
        // bindingAdapterPosition can be NO_POSITION (-1).
        onItemClick?.invoke(bindingAdapterPosition, binding.textureItem!!)
    }

    fun bind(viewState: TextureImageSelection) {

        // Origins other than REMOTE and ASSET load nothing and leave previewImage untouched.
        when (viewState.origin) {
            Origin.REMOTE -> {
                ImageLoader
                    .loader()
                    .loadUrl(viewState.textureData.getTexture().getIconPath())
                    .into(binding.previewImage)
            }

            Origin.ASSET -> {
                ImageLoader
                    .loader()
                    .loadUrl("file:///android_asset/" + viewState.textureData.getTexture().getIconPath())
                    .into(binding.previewImage)
            }

            else -> {}
        }

        binding.textureItem = viewState
        // Flushes the binding right away so the recycled view shows this item's data before the
        // next frame.
        binding.executePendingBindings()
    }

    private fun drawBorder() {

        val borderConfig = configuration.border
        // Without a Stroke border, no overlay view is added.
        if (borderConfig is TextureItemBorder.Stroke) {
            val borderView = View(binding.root.context)
            borderView.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            val shape = GradientDrawable()
            shape.setStroke(borderConfig.strokeWidth, borderConfig.strokeColor)
            shape.setShape(GradientDrawable.RECTANGLE)
            // getDimension converts the corner-radius resource into pixels.
            shape.cornerRadius = borderView.context.resources.getDimension(configuration.cornerRadiusRes)
            borderView.background = shape
            // Removing existing children ensures the overlay holds only this one border view.
            binding.overlayFrame.removeAllViews()
            binding.overlayFrame.addView(borderView)
        }
    }

    private fun setupPreview() {
        val layout = binding.containerItem
        layout.removeAllViews()
        val view = View(binding.root.context)
        // Width and height come from the configuration and are applied as pixel sizes to an empty
        // child that sets the container's size.
        view.layoutParams = FrameLayout.LayoutParams(configuration.itemWidth, configuration.itemHeight)
        layout.addView(view)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            textureItemViewConfiguration: TextureItemViewConfiguration,
            onItemClick: ((Int, TextureSelectionState) -> Unit)? = null
        ): TextureViewHolder {
            // The cast expects item_texture_image to inflate to a TextureSelectionItemBinding; a
            // different binding type throws ClassCastException.
            return TextureViewHolder(
                BindingInflater.inflate(
                    parent,
                    R.layout.item_texture_image
                ) as TextureSelectionItemBinding, textureItemViewConfiguration, onItemClick
            )
        }
    }
}

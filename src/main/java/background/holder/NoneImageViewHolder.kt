/*
 * Shows the "no background" tile in the background list, from the drip_item_background_none
 * layout. The layout depends only on the ItemViewConfiguration, so init builds it once per holder:
 * a placeholder view sized by the configuration and, for a bordered style, a stroked rounded
 * rectangle over the preview. After that, bind only loads the fixed ic_none image and stores the
 * item, and the tap handler reports that item.
 */
package background.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.drip.binding.ItemImagePreviewBinding
import com.elvalia.imagedriplib.DrawableIds
import com.elvalia.imagedriplib.ResourceIds
import com.elvalia.imagedriplib.view.background.selection.BorderStyle
import com.elvalia.imagedriplib.view.background.selection.ItemViewConfiguration
import imageloader.ImageLoader
import app.image2.inflateBinding
import backgroundstate.BackgroundItem
import backgroundstate.ImageItem

class NoneImageViewHolder(
    private val binding: ItemImagePreviewBinding,
    private val backgroundItemViewConfiguration: ItemViewConfiguration,
    private val clickListener: ((Int, BackgroundItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Reads the position at tap time, and needs bind to have set item already.
            clickListener?.invoke(bindingAdapterPosition, binding.item!!)
        }
        // Runs here rather than in bind because the placeholder and border depend only on the
        // configuration, not on the bound item.
        setupPlaceholder()
        drawStrokeBorder()
    }

    fun bind(viewState: ImageItem) {
        // This is always the ic_none drawable, whatever viewState holds; viewState is only stored
        // for the tap handler.
        ImageLoader.loader()
            .load(DrawableIds.ic_none)
            .into(binding.imagePreview)

        binding.item = viewState
        binding.executePendingBindings()
    }

    fun drawStrokeBorder() {
        // Only BorderStyle.Border draws anything; every other style leaves the preview container
        // untouched.
        when (val borderStyle = backgroundItemViewConfiguration.borderStyle) {
            is BorderStyle.Border -> View(binding.root.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )

                val gradientDrawable = GradientDrawable().apply {
                    setStroke(borderStyle.width, borderStyle.color)
                    shape = GradientDrawable.RECTANGLE
                    // getDimension turns the dimension resource into pixels, so the corner radius
                    // scales with screen density.
                    cornerRadius =
                        context.resources.getDimension(backgroundItemViewConfiguration.cornerRadiusRes)
                }

                background = gradientDrawable
                // Clearing the container first means a second call replaces the border instead of
                // stacking another one.
                binding.previewContainer.removeAllViews()
                binding.previewContainer.addView(this)
            }

            else -> {
                // Not handled
            }
        }
    }

    fun setupPlaceholder() {
        val container = binding.containerFrame
        // Emptied first, so calling this again leaves exactly one placeholder.
        container.removeAllViews()

        val view = View(binding.root.context)
        // The width and height come straight from the configuration, in the units that
        // FrameLayout.LayoutParams expects.
        view.layoutParams = FrameLayout.LayoutParams(
            backgroundItemViewConfiguration.placeholderWidth, backgroundItemViewConfiguration.placeholderHeight
        )
        container.addView(view)
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            backgroundItemViewConfiguration: ItemViewConfiguration,
            clickListener: ((Int, BackgroundItem) -> Unit)?
        ): NoneImageViewHolder {
            val binding = parent.inflateBinding<ItemImagePreviewBinding>(
                ResourceIds.drip_item_background_none
            )

            return NoneImageViewHolder(binding, backgroundItemViewConfiguration, clickListener)
        }
    }
}

/*
 * Binds one RecyclerView row for an ImageItemModel, loading its icon either from the app's assets
 * or from a path given as is, chosen by the item's origin. Construction wires the click listener,
 * builds the sized placeholder and, for a stroke border, an outlined overlay. These read only the
 * configuration and are not redone on each bind. bind swaps the image and the bound item, and the
 * click listener needs that item to be set.
 */
package segmentation2

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.segmentation.databinding.AbstractImageItemBinding
import com.elvalia.segmentationuilib.R
import com.elvalia.segmentationuilib.views.main.model.Origin
import bindingutil.BindingInflater
import imageloader.ImageLoader
import backgrounditem.BackgroundItemViewConfiguration
import backgrounditem.BackgroundItemViewState
import backgrounditem.ImageItemModel
import backgrounditem.ItemViewBorder

class ImageViewHolder(
    private val binding: AbstractImageItemBinding,
    private val backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
    private val onItemClick: ((Int, BackgroundItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // Throws NullPointerException if tapped before bind has set binding.item;
            // bindingAdapterPosition is taken when the tap happens.
            onItemClick?.invoke(bindingAdapterPosition, binding.item!!)
        }

        // Placeholder first, then border; each works on its own container, so neither clears the
        // other's view.
        bindPlaceholder()
        bindBorder()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
            onItemClick: ((Int, BackgroundItemViewState) -> Unit)?
        ): ImageViewHolder {
            return ImageViewHolder(
                BindingInflater.inflate(
                    parent,
                    R.layout.item_background_image
                ), backgroundItemViewConfiguration, onItemClick
            )
        }
    }

    fun bind(viewState: ImageItemModel) {
        when (viewState.origin) {
            Origin.ASSET -> {
                ImageLoader
                    .instance
                    .load("file:///android_asset/${viewState.itemViewModel.backgroundModel.iconPath}")
                    .into(binding.imagePreview)
            }
            // The path is passed to the loader unchanged, with no prefix added.
            Origin.REMOTE -> {
                ImageLoader
                    .instance
                    .load(viewState.itemViewModel.backgroundModel.iconPath)
                    .into(binding.imagePreview)
            }
        }

        // Set after the load is started; executePendingBindings then pushes the item into the
        // layout at once.
        binding.item = viewState
        binding.executePendingBindings()
    }

    private fun bindBorder() {
        val itemViewBorder = backgroundItemViewConfiguration.border
        if (itemViewBorder is ItemViewBorder.Stroke) {
            // Cleared before adding, so only the border view remains in itemContainer.
            binding.itemContainer.removeAllViews()

            val context = binding.root.context
            val emptyItemView = View(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT
                )
                background = GradientDrawable().apply {
                    setStroke(
                        itemViewBorder.width,
                        ContextCompat.getColor(context, itemViewBorder.colorRes)
                    )
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = context.resources.getDimension(backgroundItemViewConfiguration.borderCornerRadius)
                }
            }
            binding.itemContainer.addView(emptyItemView)
        }
    }

    // Gives the item the configured width and height
    private fun bindPlaceholder() {
        binding.containerFrame.removeAllViews()

        val context = binding.root.context
        val emptyItemView = View(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                backgroundItemViewConfiguration.itemWidth,
                backgroundItemViewConfiguration.itemHeight
            )
        }
        binding.containerFrame.addView(emptyItemView)
    }
}

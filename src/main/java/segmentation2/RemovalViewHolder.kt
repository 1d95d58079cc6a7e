/*
 * Binds one RecyclerView row for a BadgeItemModel, and the row always shows the remove icon,
 * whatever the item holds. At construction the holder wires the click listener and adds a
 * placeholder sized from the configuration. When the configured border is a stroke, it also adds
 * an outlined overlay with rounded corners. bind loads the icon and stores the item in the
 * binding, and the click listener needs that item before any tap.
 */
package segmentation2

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.segmentation.databinding.AbstractBadgeItemBinding
import com.elvalia.segmentationuilib.R
import bindingutil.BindingInflater
import imageloader.ImageLoader
import backgrounditem.BackgroundItemViewConfiguration
import backgrounditem.BackgroundItemViewState
import backgrounditem.BadgeItemModel
import backgrounditem.ItemViewBorder

class RemovalViewHolder(
    private val binding: AbstractBadgeItemBinding,
    private val backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
    private val onItemClick: ((Int, BackgroundItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // A tap before bind finds binding.item null, and the !! throws.
            onItemClick?.invoke(bindingAdapterPosition, binding.item!!)
        }

        bindPlaceholder()
        bindBorder()
    }

    companion object {
        /**
         * Inflates item_background_removal through BindingInflater.
         */
        fun create(
            parent: ViewGroup,
            backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
            onItemClick: ((Int, BackgroundItemViewState) -> Unit)?
        ): RemovalViewHolder {
            return RemovalViewHolder(
                BindingInflater.inflate(
                    parent,
                    R.layout.item_background_removal
                ), backgroundItemViewConfiguration, onItemClick
            )
        }
    }

    fun bind(viewState: BadgeItemModel) {
        // The remove icon is fixed; viewState does not change it.
        ImageLoader
            .instance
            .load(R.drawable.ic_preview_remove)
            .into(binding.imagePreview)

        binding.item = viewState
        binding.executePendingBindings()
    }

    private fun bindBorder() {
        val itemViewBorder = backgroundItemViewConfiguration.border
        // Without a stroke border, no overlay view is added.
        if (itemViewBorder is ItemViewBorder.Stroke) {
            binding.itemContainer.removeAllViews()

            val context = binding.root.context
            val emptyItemView = View(context).apply {
                // MATCH_PARENT in both directions lets the outline cover the whole container.
                layoutParams = FrameLayout.LayoutParams(
                    MATCH_PARENT,
                    MATCH_PARENT
                )
                background = GradientDrawable().apply {
                    setStroke(
                        itemViewBorder.width,
                        ContextCompat.getColor(context, itemViewBorder.colorRes)
                    )
                    // cornerRadius rounds the stroked rectangle, using the configured dimension in
                    // pixels.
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
            // The values are pixels, or layout constants such as MATCH_PARENT.
            layoutParams = FrameLayout.LayoutParams(
                backgroundItemViewConfiguration.itemWidth,
                backgroundItemViewConfiguration.itemHeight
            )
        }
        binding.containerFrame.addView(emptyItemView)
    }
}

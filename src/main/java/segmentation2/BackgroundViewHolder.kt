/*
 * Binds one RecyclerView row for a PreviewItemModel, and the row always shows the same drawable.
 * Construction wires the click listener, sizes the container frame and, for a stroke border, adds
 * an outlined overlay. All of this comes from the configuration alone, so it holds for the
 * holder's life. bind then loads the drawable and sets binding.item, which the click listener
 * reads later.
 */
package segmentation2

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.segmentation.databinding.AbstractPreviewItemBinding
import com.elvalia.segmentationuilib.R
import bindingutil.BindingInflater
import imageloader.ImageLoader
import backgrounditem.BackgroundItemViewConfiguration
import backgrounditem.BackgroundItemViewState
import backgrounditem.ItemViewBorder
import backgrounditem.PreviewItemModel

class BackgroundViewHolder(
    private val binding: AbstractPreviewItemBinding,
    private val backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
    private val onItemClick: ((Int, BackgroundItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // binding.item is read with !!, so a click before the first bind throws
            // NullPointerException; the position is read at click time.
            onItemClick?.invoke(bindingAdapterPosition, binding.item!!)
        }

        bindColorView()
        bindBorder()
    }

    companion object {
        /**
         * Inflates item_background_custom and passes the configuration and callback through
         * unchanged.
         */
        fun create(
            parent: ViewGroup,
            backgroundItemViewConfiguration: BackgroundItemViewConfiguration,
            onItemClick: ((Int, BackgroundItemViewState) -> Unit)?
        ): BackgroundViewHolder {
            return BackgroundViewHolder(
                BindingInflater.inflate(
                parent,
                R.layout.item_background_custom
            ), backgroundItemViewConfiguration, onItemClick)
        }
    }

    fun bind(viewState: PreviewItemModel) {
        // The image does not depend on viewState; the item reaches the layout only through
        // binding.item.
        ImageLoader
            .instance
            .load(R.drawable.collections_black)
            .into(binding.imagePreview)

        binding.item = viewState
        // Applies the binding immediately instead of on the next frame.
        binding.executePendingBindings()
    }

    private fun bindBorder() {
        val itemViewBorder = backgroundItemViewConfiguration.border
        // Any other border type leaves itemContainer as the layout inflated it.
        if (itemViewBorder is ItemViewBorder.Stroke) {
            // Clearing first keeps one border view in the container.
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
                    // borderCornerRadius is a dimension resource id, resolved to pixels here.
                    cornerRadius = context.resources.getDimension(backgroundItemViewConfiguration.borderCornerRadius)
                }
            }
            binding.itemContainer.addView(emptyItemView)
        }
    }

    // Gives the item the configured width and height
    private fun bindColorView() {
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

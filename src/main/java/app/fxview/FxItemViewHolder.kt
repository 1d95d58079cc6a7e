/*
 * Shows one effect card in a RecyclerView list. On construction the holder wires the click
 * listener, adds a spacer sized from the configuration and, when the selection indicator is a
 * border, adds a rounded border view. bind loads the preview icon and stores the view state in the
 * binding. A click reports the current adapter position together with that stored state, so bind
 * has to run before a click can be reported. create inflates the card layout for the given parent.
 */
package app.fxview

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagefxlib.R
import com.elvalia.imagefxlib.model.Origin
import com.elvalia.imagefxlib.selection.FxItemViewConfiguration as FXItemViewConfiguration
import com.elvalia.imagefxlib.selection.SelectionIndicator
import app.image2.inflateBinding
import fx.binding.CardItemBindingBase
import fxlist.FxItemViewState
import fxlist.ImageFxItemViewState
import imageloader.ImageLoader

class FxItemViewHolder(
    private val binding: CardItemBindingBase,
    private val configuration: FXItemViewConfiguration,
    private val onItemClick: ((Int, FxItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This runs once per holder and not on each bind, so the item size and the border stay fixed
     * for the holder's whole life, whichever items it later shows.
     */
    init {
        binding.root.setOnClickListener(::onItemClicked)
        setupPlaceholder()
        updateSelectionBorder()
    }

    fun bind(viewState: ImageFxItemViewState) {
        when (viewState.origin) {
            Origin.ASSET -> {
                ImageLoader.loader()
                    .load("file:///android_asset/" + viewState.fxDataModel.fx.iconPath)
                    .into(binding.imageViewPreview)
            }
            Origin.REMOTE -> {
                ImageLoader.loader()
                    .load(viewState.fxDataModel.fx.iconPath)
                    .into(binding.imageViewPreview)
            }
            else -> {
            }
        }

        binding.setPreviewItem(viewState)
        binding.executePendingBindings()
    }

    private fun setupPlaceholder() {
        binding.containerItem.apply {
            // Clearing first leaves the spacer as the container's only child.
            removeAllViews()

            View(binding.root.context).apply {
                // The spacer is itemWidth by itemHeight pixels, taken from the configuration.
                layoutParams = FrameLayout.LayoutParams(configuration.itemWidth, configuration.itemHeight)
            }.also(::addView)
        }
    }

    private fun updateSelectionBorder() {
        // Only the Border indicator adds a view. Any other indicator leaves containerProgress as
        // inflated.
        when (val selection = configuration.selectionIndicator) {
            is SelectionIndicator.Border -> {
                val borderView = View(binding.root.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )

                    background = GradientDrawable().apply {
                        setStroke(selection.borderWidth, selection.borderColor)
                        shape = GradientDrawable.RECTANGLE
                        // itemRadius is a dimension resource id; getDimension turns it into pixels
                        // for the corner radius.
                        cornerRadius = context.resources.getDimension(configuration.itemRadius)
                    }
                }

                binding.containerProgress.apply {
                    removeAllViews()
                    addView(borderView)
                }
            }
        }
    }

    private fun onItemClicked(view: View) {
        // The reported state is whatever bind last stored in the binding, and the position is the
        // holder's adapter position at the moment of the click.
        onItemClick?.invoke(bindingAdapterPosition, binding.getPreviewItem()!!)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            configuration: FXItemViewConfiguration,
            onItemClick: ((Int, FxItemViewState) -> Unit)?
        ): FxItemViewHolder {
            return FxItemViewHolder(
                parent.inflateBinding(R.layout.item_fx_image),
                configuration,
                onItemClick
            )
        }
    }
}

/*
 * Shows the "none" entry of the effect list. Setup matches the effect card holder: click wiring, a
 * spacer sized from the configuration and an optional rounded border. bind always shows the
 * ic_none drawable whatever the state holds, and stores the state through the filter item binding.
 * A click reports that stored state with the current adapter position. create inflates the
 * item_fx_none layout.
 */
package app.fxview

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.imagefxlib.R
import com.elvalia.imagefxlib.selection.FxItemViewConfiguration as FXItemViewConfiguration
import com.elvalia.imagefxlib.selection.SelectionIndicator
import app.image2.inflateBinding
import fx.binding.FilterItemBindingBase
import fxlist.FxItemViewState
import fxlist.NoneFxItemViewState
import imageloader.ImageLoader

class NoneFxViewHolder(
    private val binding: FilterItemBindingBase,
    private val configuration: FXItemViewConfiguration,
    private val onItemClick: ((Int, FxItemViewState) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This runs once when the holder is created, so size and border stay fixed when the holder is
     * reused.
     */
    init {
        binding.root.setOnClickListener(::onItemClicked)
        setupPlaceholder()
        updateSelectionBorder()
    }

    fun bind(
        viewState: NoneFxItemViewState
    ) {
        // The icon is a fixed drawable, so nothing here depends on the state's contents.
        ImageLoader.loader()
            .load(R.drawable.ic_none)
            .into(binding.imageViewPreview)

        binding.setFilterItem(viewState)
        binding.executePendingBindings()
    }

    private fun setupPlaceholder() {
        binding.containerItem.apply {
            // Clearing first leaves an itemWidth by itemHeight spacer as the container's only
            // child.
            removeAllViews()

            View(binding.root.context).apply {
                layoutParams = FrameLayout.LayoutParams(configuration.itemWidth, configuration.itemHeight)
            }.also(::addView)
        }
    }

    private fun updateSelectionBorder() {
        // Only a Border indicator adds a view, a stroked rectangle whose corner radius comes from
        // the itemRadius dimension resource. Other indicators add nothing.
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
        // The state reported is the one the last bind stored, so bind has to run before a click
        // can be reported.
        onItemClick?.invoke(bindingAdapterPosition, binding.getFilterItem()!!)
    }

    companion object {

        fun create(
            parent: ViewGroup,
            configuration: FXItemViewConfiguration,
            onItemClick: ((Int, FxItemViewState) -> Unit)?
        ): NoneFxViewHolder {
            return NoneFxViewHolder(
                parent.inflateBinding(R.layout.item_fx_none),
                configuration,
                onItemClick
            )
        }
    }
}

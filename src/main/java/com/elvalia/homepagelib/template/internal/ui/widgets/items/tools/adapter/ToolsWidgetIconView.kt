/*
 * Draws one tool tile. bind applies the item's colours, text and badge, sizes the tile for the
 * adapter mode, then clears the icon and starts loading images. Loading runs in a coroutine on the
 * main dispatcher. It restarts on bind and on attach and is cancelled on detach, so a recycled or
 * reattached view loads images for the item it currently holds.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import app.homepage.binding.ToolsItemIconBinding
import app.image2.getScreenWidth
import com.elvalia.homepagelib.DrawableResources
import com.elvalia.homepagelib.HomePageLibResources
import com.elvalia.homepagelib.template.internal.ui.widgets.items.tools.ToolsState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import common.state.TextSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.image2.hide
import app.image2.show

class ToolsWidgetIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var itemClickListener: ((ToolsState.ToolItem.Icon) -> Unit)? = null
    private val binding = ToolsItemIconBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by bind. The click listener and the image loads read its current value, so both follow
     * the latest bound item.
     */
    private var item: ToolsState.ToolItem.Icon? = null

    /*
   * Scope used for loading the item images on the main thread.
   * */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadingJob: Job? = null

    init {
        binding.layout.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            binding.root.context, HomePageLibResources.hpt_item_state_list_animator
        )
        binding.root.setOnClickListener {
            // Clicks that come before the first bind are ignored, because item is still null.
            item?.let {
                itemClickListener?.invoke(it)
            }
        }
    }

    private fun startLoadingImages() {
        // Cancelling first stops an earlier load from setting an old item's drawable after a new
        // item is bound.
        loadingJob?.cancel()
        loadingJob = scope.launch {
            // Both loads run in turn in the same coroutine, so the icon replaces the placeholder.
            // A load that gives no drawable leaves the previous image in place.
            item?.placeholderIcon?.let { placeHolderSource ->
                placeHolderSource.loadWithCoil(context)?.drawable?.let {
                    binding.imageViewIcon.setImageDrawable(it)
                }
            }
            item?.icon?.let { iconSource ->
                iconSource.loadWithCoil(context)?.drawable?.let {
                    binding.imageViewIcon.setImageDrawable(it)
                }
            }
        }
    }

    /*
    * Cancel all loading jobs for images
    * */
    private fun stopLoadingImages() {
        loadingJob?.cancel()
        loadingJob = null
    }

    fun bind(item: ToolsState.ToolItem.Icon, toolsAdapterMode: ToolsAdapterMode) {
        this.item = item

        when (toolsAdapterMode) {
            is ToolsAdapterMode.Grid -> {
                // Example: a screen width of 1080, padding 16 and 4 columns give (1080 - 32) / 4 =
                // 262 px. Integer division drops any remainder.
                val width =
                    (getScreenWidth() - (toolsAdapterMode.padding * 2)) / toolsAdapterMode.columnCount
                binding.layout.layoutParams.width = width
                binding.layout.requestLayout()

                /*
              * Updating height dynamically
              * */
                binding.imageBackground.doOnPreDraw {
                    binding.imageBackground.layoutParams.height = it.measuredWidth
                    binding.imageBackground.requestLayout()
                }

            }

            is ToolsAdapterMode.ListMode -> {
                /*
              * Updating width dynamically
              * */
                binding.imageBackground.doOnPreDraw {
                    binding.imageBackground.layoutParams.width =
                        it.measuredHeight
                    binding.imageBackground.requestLayout()
                }
            }
        }



        // The one-argument ImageView setColorFilter uses SRC_ATOP, so the background shape is
        // filled with the item's colour.
        binding.imageBackground.setColorFilter(
            ContextCompat.getColor(binding.root.context, item.backgroundColor)
        )
        binding.imageBackground.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                DrawableResources.bg_widget_home_page_template_tool_item_icon
            )
        )

        // MULTIPLY keeps the icon's shape and shading while colouring it with the tint.
        binding.imageViewIcon.setColorFilter(
            ContextCompat.getColor(binding.root.context, item.iconTint),
            PorterDuff.Mode.MULTIPLY
        )

        // A resource id goes through setText so the string is resolved from resources. Plain text
        // is set directly.
        when (item.text) {
            is TextSource.ResourceText -> {
                binding.textViewToolsItem.setText(item.text.textRes)
            }
            is TextSource.PlainText -> {
                binding.textViewToolsItem.text = item.text.text
            }
        }


        // getDimension already returns pixels, so the PX unit applies the size without scaling it
        // a second time.
        binding.textViewToolsItem.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            binding.root.context.resources.getDimension(item.textSize)
        )
        binding.textViewToolsItem.setTextColor(
            ContextCompat.getColor(
                binding.root.context, item.textColor
            )
        )

        val badge = item.badge
        // The badge is hidden when the item has none, so a recycled view does not keep the
        // previous item's badge.
        if (badge == null) {
            binding.textViewBadge.hide()
        } else {
            binding.textViewBadge.show()
            binding.textViewBadge.setText(badge.text)
            binding.textViewBadge.setTextColor(
                ContextCompat.getColor(
                    binding.root.context, badge.textColor
                )
            )
            binding.textViewBadge.background = ContextCompat.getDrawable(
                binding.root.context,
                badge.textBackground
            )
        }

        // Clearing the icon keeps a recycled view from showing the previous item's image until the
        // new load sets one.
        binding.imageViewIcon.setImageDrawable(null)
        startLoadingImages()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This restarts loading after a detach cancelled it.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }
}

/*
 * Renders one animated-image card. bindState colours the card, label and badge from the item
 * state, then starts a coroutine that loads the placeholder and then the full media into the
 * image. Loading runs in a main-thread scope owned by the view: it restarts on each bind and on
 * attach and is cancelled on detach, so a detached view stops setting images. A click reports the
 * bound state to the listener.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.homepage.binding.ItemAnimatedBinding
import app.image2.hide
import app.image2.show
import com.elvalia.homepagelib.HomePageLibResources
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState.HorizontalItem.AnimatedImage
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import common.state.TextSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HorizontalWidgetAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var itemClickListener: ((state: HorizontalItem) -> Unit)? = null

    private var state: AnimatedImage? = null
    private val binding: ItemAnimatedBinding = ItemAnimatedBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    private var loadingJob: Job? = null
    /**
     * SupervisorJob keeps the scope usable when a child job fails or is cancelled. Main.immediate
     * lets launch run at once when the caller is already on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        binding.cardView.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                HomePageLibResources.hpt_item_state_list_animator
            )

        binding.cardView.setOnClickListener {
            // Clicks before the first bind are ignored because state is still null.
            state?.let {
                itemClickListener?.invoke(it)
            }
        }
    }

    private fun startLoadingImages() {
        // Cancelling first keeps a slow load for an earlier state from overwriting the image of a
        // newer bind.
        loadingJob?.cancel()
        loadingJob = scope.launch {
            // Show the placeholder first, then replace it with the full media
            state?.placeholderMediaState?.let {
                // The loads run one after the other, so the full media replaces the placeholder
                // and never the reverse. A null result or drawable leaves the current image as it
                // is.
                val result = it.loadWithCoil(context)
                result?.drawable?.let { drawable ->
                    binding.animatedImage.setImageDrawable(drawable)
                }
            }
            // state is read again here, so a missing placeholder goes straight to the media; with
            // neither set, the image stays cleared.
            state?.mediaState?.let {
                val result = it.loadWithCoil(context)
                result?.drawable?.let { drawable ->
                    binding.animatedImage.setImageDrawable(drawable)
                }
            }
        }

    }

    private fun stopLoadingImages() {
        loadingJob?.cancel()
        loadingJob = null
    }

    fun bindState(state: AnimatedImage) {
        this.state = state
        // The colours in the state are resource ids, resolved against the view's context here.
        binding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                state.itemBackgroundColor
            )
        )
        binding.bottomLabel.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                state.textBackgroundColor
            )
        )
        binding.itemNameText.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                state.textColor
            )
        )

        when (val textState = state.textState) {
            is TextSource.ResourceText -> {
                binding.itemNameText.setText(textState.textRes)
            }

            is TextSource.PlainText -> {
                binding.itemNameText.text = textState.text
            }
        }

        val badge = state.badge
        // A null badge hides the badge view, so a recycled card does not show the badge of its
        // previous item.
        if (badge == null) {
            binding.textViewBadge.hide()
        } else {
            binding.textViewBadge.show()
            binding.textViewBadge.setText(badge.text)
            binding.textViewBadge.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    badge.textColor
                )
            )
            binding.textViewBadge.background = ContextCompat.getDrawable(
                binding.root.context,
                badge.textBackground
            )
        }

        // Clearing the image keeps a recycled card from showing the previous item's picture while
        // the new loads run.
        binding.animatedImage.setImageDrawable(null)
        startLoadingImages()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loading restarts here because detaching cancelled it. Before any bind, state is null and
        // the job does nothing.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (state: HorizontalItem) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}

/*
 * Shows one before/after image item in a horizontal list. bindState sets colors, the label text
 * and an optional badge. It then starts a coroutine that loads the placeholder, before and after
 * images and passes a BeforeAfterViewState to beforeAfterImage. Each start cancels the previous
 * load job, attaching to a window restarts loading, and detaching cancels it. Clicks on the root
 * report the currently bound item to itemClickListener and do nothing before the first bind.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.homepage.binding.BeforeAfterItemBinding2
import app.image2.hide
import app.image2.show
import com.elvalia.homepagelib.DimenResources
import com.elvalia.homepagelib.HomePageLibResources
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import common.state.TextSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class HorizontalWidgetBeforeAfterImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BeforeAfterItemBinding2.inflate(LayoutInflater.from(context), this, true)

    /**
     * SupervisorJob stops one failed load from cancelling the whole scope, so later launches still
     * run. Main.immediate keeps setViewState on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadingJob: Job? = null

    /**
     * Stays null until the first bindState. Both the click handler and every load read it.
     */
    private var currentState: HorizontalState.HorizontalItem.BeforeAfterImage? = null
    var itemClickListener: ((HorizontalState.HorizontalItem) -> Unit)? = null

    init {
        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            binding.root.context, HomePageLibResources.hpt_item_state_list_animator
        )
        binding.root.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View) {
        currentState?.let { itemClickListener?.invoke(it) }
    }

    /**
     * Loads the three images one after another and keeps a bitmap only when the result is a
     * BitmapDrawable, so any other drawable type becomes null. Both variants also get two random
     * Longs, one from 0 to 1000 and one from 1500 to 2000 inclusive, drawn afresh on every load.
     */
    private suspend fun createViewState(
        state: HorizontalState.HorizontalItem.BeforeAfterImage
    ): BeforeAfterViewState {
        return when (state.animationType) {
            BeforeAfterAnimationType.SLIDE_HALF_AND_CONTINUE -> {
                // Only this variant takes the divider width, read from a dimension resource in
                // pixels.
                BeforeAfterViewState.SlideHalfAndContinueWithDividerState(
                    state.placeholderMediaState.loadWithCoil(context).drawable.let { (it as? BitmapDrawable)?.bitmap },
                    state.mediaStateBefore.loadWithCoil(context).drawable.let {
                        (it as? BitmapDrawable)?.bitmap
                    },
                    state.mediaStateAfter.loadWithCoil(context).drawable.let {
                        (it as? BitmapDrawable)?.bitmap
                    },
                    resources.getDimension(DimenResources.hpt_beforeafter_divider_width),
                    (0..1000).random().toLong(),
                    (1500..2000).random().toLong()
                )
            }

            BeforeAfterAnimationType.FADE_IN_FADE_OUT -> {
                BeforeAfterViewState.FadeInFadeOutState(
                    state.placeholderMediaState.loadWithCoil(context).drawable.let { (it as? BitmapDrawable)?.bitmap },
                    state.mediaStateBefore.loadWithCoil(context).drawable.let {
                        (it as? BitmapDrawable)?.bitmap
                    },
                    state.mediaStateAfter.loadWithCoil(context).drawable.let {
                        (it as? BitmapDrawable)?.bitmap
                    },
                    (0..1000).random().toLong(),
                    (1500..2000).random().toLong()
                )
            }
        }
    }

    private fun startLoadingImages() {
        // Cancelling first means an older load still in flight cannot later apply its images over
        // a newer state.
        loadingJob?.cancel()
        loadingJob = scope.launch {
            // If nothing is bound yet, for example when the view is attached before bindState, the
            // load ends without touching the view.
            val state = currentState ?: return@launch
            binding.beforeAfterImage.setViewState(createViewState(state))
        }
    }

    private fun stopLoadingImages() {
        loadingJob?.cancel()
        loadingJob = null
    }

    fun bindState(state: HorizontalState.HorizontalItem.BeforeAfterImage) {
        // This is set before anything else because the click handler and the load started below
        // read it.
        currentState = state

        binding.apply {
            contentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    state.itemBackgroundColor
                )
            )
            bottomLabel.setBackgroundColor(
                ContextCompat.getColor(
                    root.context,
                    state.textBackgroundColor
                )
            )
            itemNameText.setTextColor(ContextCompat.getColor(root.context, state.textColor))

            // Handles both TextSource kinds: a string resource id or a plain string.
            when (val textState = state.textState) {
                is TextSource.ResourceText -> itemNameText.setText(textState.textRes)
                is TextSource.PlainText -> itemNameText.text = textState.text
            }

            val badge = state.badge
            // The badge is hidden explicitly so that a recycled view does not keep a previous
            // item's badge.
            if (badge == null) {
                textViewBadge.hide()
            } else {
                textViewBadge.show()
                textViewBadge.setText(badge.text)
                textViewBadge.setTextColor(ContextCompat.getColor(root.context, badge.textColor))
                textViewBadge.background =
                    ContextCompat.getDrawable(root.context, badge.textBackground)
            }
        }
        startLoadingImages()
    }

    /**
     * Restarts loading after a detach has cancelled it. If a load started in bindState is still
     * running, it is cancelled and replaced.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The bound state is kept, so a later attach can load the same images again.
        stopLoadingImages()
    }
}

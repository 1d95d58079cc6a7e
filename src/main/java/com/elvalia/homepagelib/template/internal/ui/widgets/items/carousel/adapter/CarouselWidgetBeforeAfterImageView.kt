/*
 * Shows one carousel item: a title, a subtitle, a call-to-action button and a before/after image
 * view whose animation state is built from three images loaded in a coroutine. bindState stores
 * the item, fills in the texts and starts loading. Attaching to the window starts loading again
 * and detaching cancels it, and each new load cancels the one before it. Taps on the card and on
 * the button both go to itemClickListener with the stored item and a label saying which was
 * tapped.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.CarouselItemBeforeAfterBinding
import com.elvalia.homepagelib.DimenResources
import com.elvalia.homepagelib.HomePageLibResources
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState.CarouselItem
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState.CarouselItem.BeforeAfterMedia
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState.FadeInFadeOutState
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState.SlideHalfAndContinueWithDividerState
import common.state.TextSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class CarouselWidgetBeforeAfterImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CarouselItemBeforeAfterBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Receives the bound item and either "card" or "cta". While it is null, clicks are ignored.
     */
    var itemClickListener: ((CarouselItem, String) -> Unit)? = null
    /**
     * Only bindState sets this. While it is null, clicks report nothing and a started loading job
     * leaves the image view untouched.
     */
    private var state: BeforeAfterMedia? = null

    /**
     * SupervisorJob keeps one failed load from cancelling the whole scope, so later launches still
     * run. Main.immediate runs a job at once when already on the main thread, up to its first
     * suspension, and keeps view updates on that thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadingJob: Job? = null

    init {
        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            binding.root.context, HomePageLibResources.hpt_item_state_list_animator
        )

        binding.root.setOnClickListener { onCardClicked(it) }
        binding.ctaButton.setOnClickListener { onCtaClicked(it) }
    }

    private fun onCardClicked(view: View) {
        state?.let { itemClickListener?.invoke(it, "card") }
    }

    private fun onCtaClicked(view: View) {
        state?.let { itemClickListener?.invoke(it, "cta") }
    }

    /**
     * Loads the placeholder, before and after images one after another, suspending on each. A
     * result whose drawable is null or not a BitmapDrawable gives a null bitmap instead of
     * throwing.
     */
    private suspend fun createViewState(state: BeforeAfterMedia): BeforeAfterViewState {
        return when (state.animationType) {
            BeforeAfterAnimationType.FADE_IN_FADE_OUT -> {
                val placeholderBitmap =
                    state.placeholderMediaState.loadWithCoil(context).drawable.let {
                        (it as? BitmapDrawable)?.bitmap
                    }

                val mediaStateBeforeDrawableBitmap =
                    state.mediaStateBefore.loadWithCoil(context).drawable.let {
                        (it as? BitmapDrawable)?.bitmap
                    }

                val mediaStateAfterDrawableBitmap =
                    state.mediaStateAfter.loadWithCoil(context).drawable.let {
                        (it as? BitmapDrawable)?.bitmap
                    }

                // Draws a start delay from 0 to 1000 inclusive and a restart delay from 1500 to
                // 2000 on every call, so separately bound items usually get different timings.
                val fadeInAnimationStartDelay = (0..1000L).random()
                val animationRestartDelay = (1500..2000L).random()

                FadeInFadeOutState(
                    placeholderBitmap,
                    mediaStateBeforeDrawableBitmap,
                    mediaStateAfterDrawableBitmap,
                    fadeInAnimationStartDelay,
                    animationRestartDelay
                )
            }

            BeforeAfterAnimationType.SLIDE_HALF_AND_CONTINUE -> {
                val placeholderBitmap =
                    state.placeholderMediaState.loadWithCoil(context).drawable.let {
                        (it as? BitmapDrawable)?.bitmap
                    }

                val mediaStateBeforeDrawableBitmap =
                    state.mediaStateBefore.loadWithCoil(context).drawable.let {
                        (it as? BitmapDrawable)?.bitmap
                    }

                val mediaStateAfterDrawableBitmap =
                    state.mediaStateAfter.loadWithCoil(context).drawable.let {
                        (it as? BitmapDrawable)?.bitmap
                    }

                // Only the slide animation needs a divider width. getDimension returns it as a
                // pixel float, already scaled for the screen density.
                val dividerWidthInPixel =
                    resources.getDimension(DimenResources.hpt_beforeafter_divider_width)

                val fadeInAnimationStartDelay = (0..1000L).random()
                val animationRestartDelay = (1500..2000L).random()

                SlideHalfAndContinueWithDividerState(
                    placeholderBitmap,
                    mediaStateBeforeDrawableBitmap,
                    mediaStateAfterDrawableBitmap,
                    dividerWidthInPixel,
                    fadeInAnimationStartDelay,
                    animationRestartDelay
                )
            }
        }
    }

    /**
     * Binds the item state to the views and starts loading its images
     */
    fun bindState(state: BeforeAfterMedia) {
        // Stored first, so the click handlers and the load started below both see the new item.
        this.state = state
        when (val title = state.title) {
            is TextSource.ResourceText -> binding.titleView.setText(title.textRes)
            is TextSource.PlainText -> binding.titleView.setText(title.text)
        }

        when (val subtitle = state.subtitle) {
            is TextSource.ResourceText -> binding.subtitleView.setText(subtitle.textRes)
            is TextSource.PlainText -> binding.subtitleView.setText(subtitle.text)
        }

        when (val ctaText = state.ctaText) {
            is TextSource.ResourceText -> binding.ctaButton.setText(ctaText.textRes)
            is TextSource.PlainText -> binding.ctaButton.setText(ctaText.text)
        }

        // ctaBackground is used as a drawable resource id and replaces the button's whole
        // background.
        binding.ctaButton.setBackgroundResource(state.ctaBackground)

        // Starts a load even when the view is not attached. A later attach cancels it and launches
        // a fresh one.
        startLoadingImages()
    }

    /**
     * Reload before after images
     */
    fun startLoadingImages() {
        // Cancelling the previous job means an earlier item's load is not left running alongside
        // this one.
        loadingJob?.cancel()
        loadingJob = scope.launch {
            // The item is read when the job runs, not when it is launched, so the job picks up the
            // most recently bound state.
            state?.let {
                binding.beforeAfterImageView.setViewState(createViewState(it))
            }
        }
    }

    fun stopLoadingImages() {
        // Also clearing the reference leaves nothing for the next start to cancel.
        loadingJob?.cancel()
        loadingJob = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching, for example when a recycled view scrolls back into place, restarts loading
        // for whatever item is currently bound.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels loading so a detached view does not go on fetching images or updating itself.
        stopLoadingImages()
    }
}

/*
 * Shows one cross-promo carousel card. bindState stores the item, copies its title, subtitle and
 * CTA text into the inflated layout, sets the CTA background, clears the image and launches a
 * coroutine that loads the placeholder and then the main media into the same image view. Image
 * loading follows window attachment: attaching restarts the load from the stored item, and
 * detaching cancels it. Taps on the card or the CTA pass the stored item and a source label to
 * itemClickListener, and do nothing before the first bind.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.homepage.binding.CarouselWidgetCrossPromoBinding
import com.elvalia.homepagelib.HomePageLibResources
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import common.state.TextSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * View implementation for CrossPromo carousel item.
 * Manages its own lifecycle for image loading jobs.
 * Handles binding state to views including text, images, and CTA.
 */
internal class CarouselWidgetCrossPromoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding =
        CarouselWidgetCrossPromoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Main.immediate runs a launched block at once when already on the main thread. SupervisorJob
     * keeps a failed load from cancelling the scope, so later loads can still be launched from it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Tracks the single current load, which is cancelled before a new one is launched, so at most
     * one job is held at a time.
     */
    private var loadJob: Job? = null

    /**
     * Null until the first bindState; the click handlers and image loading read it and skip their
     * work while it is null.
     */
    private var state: CarouselState.CarouselItem.CrossPromo? = null
    var itemClickListener: ((CarouselState.CarouselItem, String) -> Unit)? = null

    init {
        // Setup click listeners
        binding.card.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            binding.root.context,
            HomePageLibResources.hpt_item_state_list_animator
        )


        binding.root.setOnClickListener { onCardClick() }
        binding.cta.setOnClickListener { onCtaClick() }
    }

    private fun onCardClick() {
        state?.let { itemClickListener?.invoke(it, "card") }
    }

    private fun onCtaClick() {
        state?.let { itemClickListener?.invoke(it, "cta") }
    }

    private fun startLoadingImages() {
        loadJob?.cancel()
        // The block reads state when it runs, not when it is launched. Both results go into
        // binding.image, placeholder first, so the main media replaces it once its drawable
        // arrives. A null result or null drawable leaves the current image as it is.
        loadJob = scope.launch {
            state?.placeholderMediaState?.let { media ->
                media.loadWithCoil(context)?.drawable?.let { drawable ->
                    binding.image.setImageDrawable(drawable)
                }
            }
            state?.mediaState?.let { media ->
                media.loadWithCoil(context)?.drawable?.let { drawable ->
                    binding.image.setImageDrawable(drawable)
                }
            }
        }
    }

    private fun stopLoadingImages() {
        loadJob?.cancel()
        loadJob = null
    }

    fun bindState(state: CarouselState.CarouselItem.CrossPromo) {
        this.state = state

        // Bind text content
        when (val title = state.title) {
            is TextSource.ResourceText -> binding.title.setText(title.textRes)
            is TextSource.PlainText -> binding.title.text = title.text
        }
        when (val subtitle = state.subtitle) {
            is TextSource.ResourceText -> binding.subtitle.setText(subtitle.textRes)
            is TextSource.PlainText -> binding.subtitle.text = subtitle.text
        }
        when (val ctaText = state.ctaText) {
            is TextSource.ResourceText -> binding.cta.setText(ctaText.textRes)
            is TextSource.PlainText -> binding.cta.text = ctaText.text
        }

        // Set CTA background
        binding.cta.setBackgroundResource(state.ctaBackground)
        // Load images asynchronously
        binding.image.setImageDrawable(null)
        // If bindState runs before the view is attached, onAttachedToWindow launches the load
        // again and cancels this job first.
        startLoadingImages()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts loading after a reattach, because onDetachedFromWindow cancelled the earlier
        // job; with no bound state the job ends without touching the image.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }
}

/*
 * Shows one static-media carousel card with text, a CTA and an image loaded by coroutine.
 * bindState stores the item, fills the three texts, which may each be a resource id or plain text,
 * sets the CTA background, clears the old image and starts loading. The load sets the placeholder
 * media and then the main media on the same image view. It is cancelled on detach and relaunched
 * on attach from the stored item. Card and CTA taps report that item with a "card" or "cta" label
 * to itemClickListener.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.homepage.binding.CarouselWidgetStaticImageBinding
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
 * View implementation for StaticMedia carousel item.
 * Manages its own lifecycle for image loading jobs.
 * Handles binding state to views including text, images, and CTA.
 */
internal class CarouselWidgetStaticImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = CarouselWidgetStaticImageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * SupervisorJob stops one failed child from cancelling the other loads. Main.immediate lets
     * setImageDrawable run on the main thread without an extra dispatch when launched from it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadJob: Job? = null

    /**
     * Set only by bindState; until then clicks are ignored and a launched load finds nothing to
     * show.
     */
    private var state: CarouselState.CarouselItem.StaticMedia? = null
    var itemClickListener: ((CarouselState.CarouselItem, String) -> Unit)? = null

    init {
        // Setup click listeners
        binding.card.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            binding.root.context,
            HomePageLibResources.hpt_item_state_list_animator
        )

        // The whole card and the CTA get separate handlers that differ only in the source label
        // they pass.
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
        // Cancelling first means a rebind replaces the previous item's load instead of adding a
        // second one. The placeholder is applied before the main media, so the main media wins
        // when both produce a drawable.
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

    /**
     * Keeps the item for later clicks and reattach loads, then refreshes every bound view. Each
     * TextSource branch uses setText with a resource id or assigns the plain string.
     */
    fun bindState(state: CarouselState.CarouselItem.StaticMedia) {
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
        startLoadingImages()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingImages()
    }

    /**
     * Cancelling here stops work for a view that is no longer in a window; the stored state stays,
     * so the next attach can load again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

}

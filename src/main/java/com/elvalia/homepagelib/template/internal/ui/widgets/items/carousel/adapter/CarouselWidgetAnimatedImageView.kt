/*
 * A carousel card for an animated-media item. bindState fills the title, subtitle and
 * call-to-action text and background, then loads a placeholder image and after it the main image
 * with Coil in a main-thread coroutine. Clicks on the card or on the call-to-action report the
 * bound item as "card" or "cta" to the listener given through setItemClickListener. Image loading
 * starts again on bind and on attach and stops on detach. Each start cancels the previous job, so
 * only one load at a time writes to the image view.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.homepage.binding.CarouselItemAnimatedBinding
import com.elvalia.homepagelib.HomePageLibResources
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import common.state.TextSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class CarouselWidgetAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: CarouselItemAnimatedBinding =
        CarouselItemAnimatedBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * SupervisorJob keeps a failed load from cancelling the scope, so later launches still run.
     * Main.immediate lets drawables be set on the main thread without waiting for a new dispatch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Null until bindState runs, so clicks and image loads before the first bind do nothing.
     */
    private var state: CarouselState.CarouselItem.AnimatedMedia? = null
    private var itemClickListener: ((CarouselState.CarouselItem, String) -> Unit)? = null
    private var imageJob: Job? = null

    init {
        with(binding.rootCard) {
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                binding.root.context,
                HomePageLibResources.hpt_item_state_list_animator
            )
        }

        binding.root.setOnClickListener { view: View -> onCardClick(view) }
        binding.textViewCta.setOnClickListener { onCtaClick(it) }
    }

    private fun onCardClick(view: View) {
        state?.let {
            itemClickListener?.invoke(it, "card")
        }
    }

    private fun onCtaClick(view: View) {
        state?.let {
            itemClickListener?.invoke(it, "cta")
        }
    }

    /**
     * Start loading images with Coil
     */
    fun startLoadingImages() {
        // Cancel previous job if exists
        imageJob?.cancel()

        // The placeholder drawable is shown first and then replaced by the main image once its
        // load ends. If a result or its drawable is null, the view keeps what it already shows.
        imageJob = scope.launch {
            // Load placeholder image first
            state?.placeholderMediaState?.let { placeholder ->
                val result = placeholder.loadWithCoil(context)
                result?.drawable?.let { drawable ->
                    binding.imageView.setImageDrawable(drawable)
                }
            }

            // Load main image
            state?.mediaState?.let { media ->
                val result = media.loadWithCoil(context)
                result?.drawable?.let { drawable ->
                    binding.imageView.setImageDrawable(drawable)
                }
            }
        }
    }

    /**
     * Stop loading images - cancel ongoing job
     */
    fun stopLoadingImages() {
        // Cancelling here keeps a pending load from setting a drawable after the view is detached.
        imageJob?.cancel()
        imageJob = null
    }

    fun bindState(state: CarouselState.CarouselItem.AnimatedMedia) {
        this.state = state
        //set title
        when (val title = state.title) {
            is TextSource.ResourceText -> binding.textViewTitle.setText(title.textRes)
            is TextSource.PlainText -> binding.textViewTitle.setText(title.text)
        }

        //set subtitle
        when (val subtitle = state.subtitle) {
            is TextSource.ResourceText -> binding.textViewSubtitle.setText(subtitle.textRes)
            is TextSource.PlainText -> binding.textViewSubtitle.setText(subtitle.text)
        }

        //set cta
        when (val cta = state.ctaText) {
            is TextSource.ResourceText -> binding.textViewCta.setText(cta.textRes)
            is TextSource.PlainText -> binding.textViewCta.setText(cta.text)
        }
        binding.textViewCta.setBackgroundResource(state.ctaBackground)

        // Start loading images with Coil
        binding.imageView.setImageDrawable(null)
        // The drawable was cleared just above, so a reused view does not show the previous item's
        // picture while loading. Starting here also cancels any load still running for the old
        // item.
        startLoadingImages()
    }

    /**
     * A view bound while detached gets its images loaded again here. If a bind already started a
     * load, that job is cancelled and launched anew.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Start loading images when view is attached
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stop loading images when view is detached
        stopLoadingImages()
    }

    fun setItemClickListener(listener: ((CarouselState.CarouselItem, String) -> Unit)?) {
        // Only the latest listener is kept; passing null stops click reporting.
        this.itemClickListener = listener
    }
}

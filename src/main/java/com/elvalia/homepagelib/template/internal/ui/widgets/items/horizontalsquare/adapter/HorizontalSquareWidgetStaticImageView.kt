/*
 * A card view that shows one static image item. bindState stores the item, sets its background
 * color, clears the image and starts loading. Loading runs on a main-thread coroutine and first
 * shows the placeholder media, then replaces it with the main media, each loaded through
 * loadWithCoil. Each start cancels the previous job, so only one load runs at a time. Attaching to
 * a window restarts the load and detaching cancels it. Card clicks pass the current item to the
 * listener.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.homepage.binding.StaticItemBinding
import com.elvalia.homepagelib.HomePageLibResources
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HorizontalSquareWidgetStaticImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var itemClickListener: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)? = null

    private var imageLoadingJob: Job? = null
    private var state: HorizontalSquareState.HorizontalSquareItem.StaticImage? = null
    /**
     * SupervisorJob keeps a failed load from cancelling the scope, so later launches still work;
     * Main.immediate runs the image updates on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val binding = StaticItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.cardContent.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            HomePageLibResources.hpt_item_state_list_animator
        )

        binding.cardContent.setOnClickListener {
            handleItemClick(it)
        }
    }

    private fun handleItemClick(view: View) {
        // Before bindState, state is null and clicks do nothing.
        state?.let { itemClickListener?.invoke(it) }
    }

    fun startLoadingImages() {
        // Cancelling first stops an earlier item's image from overwriting the newly bound one.
        imageLoadingJob?.cancel()

        imageLoadingJob = scope.launch {
            // If the placeholder yields no drawable, the image stays cleared until the main media
            // arrives.
            val placeholderResult = state?.placeholderMediaState?.loadWithCoil(context)
            placeholderResult?.drawable?.let {
                binding.staticImage.setImageDrawable(it)
            }

            val result = state?.mediaState?.loadWithCoil(context)
            result?.drawable?.let {
                binding.staticImage.setImageDrawable(it)
            }
        }
    }

    fun stopLoadingImages() {
        imageLoadingJob?.cancel()
        imageLoadingJob = null
    }

    fun bindState(state: HorizontalSquareState.HorizontalSquareItem.StaticImage) {
        this.state = state

        binding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                state.itemBackgroundColor
            )
        )

        // Clearing the image keeps the previous item's picture from showing while the new one
        // loads.
        binding.staticImage.setImageDrawable(null)

        startLoadingImages()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the load even if bindState already started one, because startLoadingImages
        // cancels the earlier job.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (HorizontalSquareState.HorizontalSquareItem) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}

/*
 * Draws one static-image item. bind applies the item's colors, text and optional badge, then loads
 * a placeholder and the main image into the same image view. Loading runs in a main-thread
 * coroutine scope and follows the window: attaching starts a fresh load from the stored state, and
 * detaching cancels it. A new bind cancels any load for the previous item, and clicks on the card
 * report whichever item was bound last.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontals.HorizontalState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import app.homepage.binding.StaticItemBinding2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import common.state.TextSource
import app.image2.hide
import app.image2.show

class HorizontalWidgetStaticImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        StaticItemBinding2.inflate(LayoutInflater.from(context), this, true)
    private var itemClickListener: ((HorizontalState.HorizontalItem) -> Unit)? = null
    private var state: HorizontalState.HorizontalItem.StaticImage? = null
    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later launches still run;
     * Main.immediate applies view updates without redispatching when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadingJob: Job? = null

    init {
        binding.cardView.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, R.animator.hpt_item_state_list_animator)
        binding.cardView.setOnClickListener {
            // Clicks that arrive before the first bind find state null and are dropped.
            state?.let { itemClickListener?.invoke(it) }
        }
    }

    fun bind(state: HorizontalState.HorizontalItem.StaticImage) {
        this.state = state

        // The colors in the state are resource ids, resolved against the view's context.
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
            is TextSource.ResourceText -> binding.itemNameText.setText(textState.textRes)
            is TextSource.PlainText -> binding.itemNameText.text = textState.text
        }

        // A recycled view may still carry a badge from an earlier item, so the badge is hidden
        // explicitly when absent.
        if (state.badge == null) {
            binding.textViewBadge.hide()
        } else {
            binding.textViewBadge.show()
            binding.textViewBadge.setText(state.badge.text)
            binding.textViewBadge.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    state.badge.textColor
                )
            )
            binding.textViewBadge.background = ContextCompat.getDrawable(
                binding.root.context,
                state.badge.textBackground
            )
        }

        // Clearing the image first keeps a recycled view from showing the previous item's picture
        // until the new load delivers.
        binding.staticImage.setImageDrawable(null)
        startLoadingImages()
    }

    fun startLoadingImages() {
        // Both bind and onAttachedToWindow call this, so a load started for an earlier item or an
        // earlier attach is cancelled before a new one begins.
        loadingJob?.cancel()
        loadingJob = scope.launch {
            // The placeholder is shown first and then replaced by the actual media once loaded.
            state?.placeholderMediaState?.run {
                // A null result or a null drawable leaves whatever the image view currently shows
                // unchanged.
                this.loadWithCoil(context)?.drawable?.let { binding.staticImage.setImageDrawable(it) }
            }
            state?.mediaState?.run {
                this.loadWithCoil(context)?.drawable?.let { binding.staticImage.setImageDrawable(it) }
            }
        }
    }

    fun stopLoadingImages() {
        loadingJob?.cancel()
        loadingJob = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (HorizontalState.HorizontalItem) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}

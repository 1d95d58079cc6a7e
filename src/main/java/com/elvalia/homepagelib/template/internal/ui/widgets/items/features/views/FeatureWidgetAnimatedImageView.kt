/*
 * A FrameLayout that shows one animated-image feature tile: a title, an optional badge and an
 * image loaded in two stages. Calling render stores the state, then binds badge, title and images.
 * Image loads run in a main-thread coroutine scope owned by the view, and each new load cancels
 * the previous one so a stale result cannot overwrite the newer tile. The click listener reads
 * whichever state was rendered last.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import databinding.FeatureWidgetAnimatedImageBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import common.state.ImageSource
import common.state.TextSource
import app.image2.show
import app.image2.hide

internal class FeatureWidgetAnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = FeatureWidgetAnimatedImageBinding.inflate(LayoutInflater.from(context), this, true)
    private var state: FeatureState.AnimatedImage? = null

    private var imageLoadJob: Job? = null
    /**
     * SupervisorJob keeps one failed load from cancelling the whole scope, so later renders can
     * still launch loads.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    init {
        binding.container.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.hpt_item_state_list_animator,
        )
    }

    private fun bindItem(item: FeatureState.AnimatedImage) {
        bindBadge(item.badge)

        when (val text = item.textState) {
            is TextSource.PlainText -> {
                binding.textViewTitle.setText(text.text)
            }

            is TextSource.ResourceText -> {
                binding.textViewTitle.setText(text.textRes)
            }
        }

        // loadImages reads the stored state field rather than item, so the field must already hold
        // the new state.
        loadImages()
    }

    fun bindBadge(badge: FeatureState.Badge?) {
        when (badge) {
            null -> {
                binding.textViewBadge.hide()
            }

            else -> {
                binding.textViewBadge.show()

                // Set text and colors
                binding.textViewBadge.setText(badge.text)
                binding.textViewBadge.setTextColor(ContextCompat.getColor(binding.root.context, badge.textColor))
                binding.textViewBadge.background = ContextCompat.getDrawable(binding.root.context, badge.textBackground)
            }
        }
    }

    private fun loadImages() {
        imageLoadJob?.cancel()
        // Clearing first stops the previous tile's image from showing while the new one loads.
        binding.imageView.setImageDrawable(null)

        imageLoadJob = scope.launch {
            binding.imageView.apply {
                // 1) load placeholder quickly
                state?.placeholderMediaState?.let { placeholder ->
                    setImage(placeholder)
                }

                // 2) load main afterwards
                state?.mediaState?.let { main ->
                    setImage(main)
                }
            }
        }
    }

    /**
     * Only a non-null drawable is applied, so if the main image fails, the placeholder stays
     * visible.
     */
    private suspend fun ImageView.setImage(imageSource: ImageSource) {
        val drawable = imageSource
            .loadWithCoil(this@FeatureWidgetAnimatedImageView.context)
            ?.drawable

        drawable?.let {
            setImageDrawable(it)
        }
    }

    fun render(state: FeatureState.AnimatedImage) {
        // Must come before bindItem, because the image loading inside it reads this field.
        this.state = state
        bindItem(state)
    }

    /**
     * The lambda passes the state current at click time, not at registration; before the first
     * render a click does nothing.
     */
    fun setItemClickListener(itemClickListener: (FeatureState) -> Unit) {
        binding.root.setOnClickListener {
            state?.let { itemClickListener.invoke(it) }
        }
    }
}

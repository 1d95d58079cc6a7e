/*
 * Renders one before/after image feature card: a name label, an optional badge and an animated
 * image view fed with a state built from three loaded images. bindState stores the state, fills
 * the text and badge, then starts an image load. Attaching to a window restarts that load and
 * detaching cancels it. Every load runs in one main-thread scope, and only one load job is
 * tracked, so each new bind or attach cancels the previous load. The click listener reads the
 * stored state at click time, so it reports whatever was bound last.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.homepage.binding.BeforeAfterFeatureBinding
import app.image2.hide
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import common.state.TextSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.image2.show

internal class FeatureWidgetBeforeAfterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var state: FeatureState.BeforeAfterImage? = null
    private val binding: BeforeAfterFeatureBinding =
        BeforeAfterFeatureBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later loads can still
     * start; Main.immediate lets the block begin without a dispatch round trip when already on the
     * main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds the running load so it can be cancelled before a new one starts or when the view
     * detaches; null when nothing is running.
     */
    private var loadingJob: Job? = null

    init {
        binding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.hpt_item_state_list_animator
        )
    }

    /**
     * Loads the placeholder, before and after images one after another, suspending on each, then
     * unwraps each to a Bitmap. A result that is null or not a BitmapDrawable becomes a null
     * bitmap rather than an error. Both branches draw a random delay of 0 to 1000 ms and a
     * duration of 1500 to 2000 ms, inclusive, so each card gets its own timing.
     */
    suspend fun createViewState(state: FeatureState.BeforeAfterImage): BeforeAfterViewState {
        return when (state.animationType) {
            BeforeAfterAnimationType.SLIDE_HALF_AND_CONTINUE -> {
                val placeholderBitmap = state.placeholderMediaState.loadWithCoil(context)
                val beforeBitmap = state.mediaStateBefore.loadWithCoil(context)
                val afterBitmap = state.mediaStateAfter.loadWithCoil(context)

                // Only the slide variant takes a divider, so the dimension is read in this branch
                // alone; getDimension returns pixels as a Float.
                val dividerWidth =
                    resources.getDimension(R.dimen.hpt_beforeafter_divider_width)

                val slideDelay = (0L..1000L).random()
                val slideDuration = (1500L..2000L).random()

                BeforeAfterViewState.SlideHalfAndContinueWithDividerState(
                    (placeholderBitmap?.drawable as? BitmapDrawable)?.bitmap,
                    (beforeBitmap?.drawable as? BitmapDrawable)?.bitmap,
                    (afterBitmap?.drawable as? BitmapDrawable)?.bitmap,
                    dividerWidth,
                    slideDelay,
                    slideDuration
                )
            }
            BeforeAfterAnimationType.FADE_IN_FADE_OUT -> {
                val placeholderBitmap = state.placeholderMediaState.loadWithCoil(context)
                val beforeBitmap = state.mediaStateBefore.loadWithCoil(context)
                val afterBitmap = state.mediaStateAfter.loadWithCoil(context)

                val slideDelay = (0L..1000L).random()
                val slideDuration = (1500L..2000L).random()

                BeforeAfterViewState.FadeInFadeOutState(
                    (placeholderBitmap?.drawable as? BitmapDrawable)?.bitmap,
                    (beforeBitmap?.drawable as? BitmapDrawable)?.bitmap,
                    (afterBitmap?.drawable as? BitmapDrawable)?.bitmap,
                    slideDelay,
                    slideDuration
                )
            }
        }
    }

    /**
     * A null badge hides the label; otherwise it is shown, with text, colour and background taken
     * from resource ids in the badge state.
     */
    private fun bindBadge(badgeViewState: FeatureState.Badge?) {
        when (badgeViewState) {
            null -> {
                binding.textViewBadge.hide()
            }
            else -> {
                binding.textViewBadge.show()

                binding.textViewBadge.setText(badgeViewState.text)

                binding.textViewBadge.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        badgeViewState.textColor
                    )
                )

                binding.textViewBadge.background =
                    ContextCompat.getDrawable(
                        binding.root.context,
                        badgeViewState.textBackground
                    )
            }
        }
    }

    private fun startLoadingImages() {
        // Cancelling first stops an older load from finishing after a newer one and overwriting
        // the image view with stale state.
        loadingJob?.cancel()
        loadingJob = scope.launch {
            // state is read when the coroutine runs, not when it is launched; if nothing was
            // bound, the job ends without touching the view.
            state?.let { viewState: FeatureState.BeforeAfterImage ->
                binding.imageViewBeforeAfter.setViewState(createViewState(viewState))
            }
        }
    }

    private fun stopLoadingImages() {
        loadingJob?.cancel()
        loadingJob = null
    }

    fun bindState(state: FeatureState.BeforeAfterImage) {
        this.state = state

        bindBadge(state.badge)

        when (val textState = state.textState) {
            is TextSource.ResourceText -> {
                binding.textViewFeatureName.setText(textState.textRes)
            }
            is TextSource.PlainText -> {
                binding.textViewFeatureName.text = textState.text
            }
        }

        // Runs even when the view is not attached; onAttachedToWindow then cancels this job and
        // starts a fresh one with the same state.
        startLoadingImages()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The bound state is kept, so reattaching reloads the same images.
        stopLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (FeatureState) -> Unit) {
        // Clicks before any bind do nothing because state is still null.
        binding.root.setOnClickListener {
            state?.let {
                itemClickListener(it)
            }
        }
    }
}

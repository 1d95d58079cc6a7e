/*
 * A FrameLayout that shows one before/after item. It keeps the last bound item and, on bind or
 * attach, loads that item's three images in a coroutine on the main thread. It turns the loaded
 * images into bitmaps and passes the result, as an animation view state, to the inner before/after
 * view. Only one loading job is kept at a time: each new start cancels the previous one, and
 * detaching cancels it too. Clicks pass the current item to a listener that is set from outside.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.common.animations.BeforeAfterAnimationType
import com.elvalia.homepagelib.template.internal.ui.widgets.items.horizontalsquare.HorizontalSquareState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import app.homepage.binding.BeforeAfterItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HorizontalSquareWidgetBeforeAfterImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BeforeAfterItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so later loads can still
     * launch; Main.immediate runs setViewState on the main thread, without re-dispatch when
     * already there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var itemClickListener: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)? = null
    /**
     * Null until bindState is called; while it is null, clicks and loads do nothing.
     */
    private var state: HorizontalSquareState.HorizontalSquareItem.BeforeAfterImage? = null
    private var loadingJob: Job? = null

    init {
        with(binding) {
            cardContent.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                root.context, R.animator.hpt_item_state_list_animator
            )

            // The item is read at click time, so the click reports the most recently bound item,
            // not the one bound when the listener was set.
            root.setOnClickListener { state?.let { itemClickListener?.invoke(it) } }
        }
    }

    /**
     * Suspends on three loads one after another; a result that is not a BitmapDrawable gives a
     * null bitmap instead of failing.
     */
    private suspend fun createViewState(
        itemState: HorizontalSquareState.HorizontalSquareItem.BeforeAfterImage,
    ): BeforeAfterViewState {
        return when (itemState.animationType) {
            BeforeAfterAnimationType.SLIDE_HALF_AND_CONTINUE -> {
                val placeholderBitmap = (itemState.placeholderMediaState.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap

                val beforeImageBitmap = (itemState.mediaStateBefore.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap

                val afterImageBitmap = (itemState.mediaStateAfter.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap

                val dividerWidth =
                    resources.getDimension(R.dimen.hpt_beforeafter_divider_width)

                // The last two arguments are random Longs drawn fresh on every load, from 0..1000
                // and 1500..2000 inclusive, so side-by-side items get different values.
                BeforeAfterViewState.SlideHalfAndContinueWithDividerState(
                    placeholderBitmap,
                    beforeImageBitmap,
                    afterImageBitmap,
                    dividerWidth,
                    (0L..1000L).random(),
                    (1500L..2000L).random()
                )
            }

            BeforeAfterAnimationType.FADE_IN_FADE_OUT -> {
                val firstImageBitmap = (itemState.placeholderMediaState.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap

                val secondImageBitmap = (itemState.mediaStateBefore.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap

                val thirdImageBitmap = (itemState.mediaStateAfter.loadWithCoil(context).drawable as? BitmapDrawable)?.bitmap

                // Uses the same sources in the same order as the slide branch (placeholder,
                // before, after), but with no divider width.
                BeforeAfterViewState.FadeInFadeOutState(
                    firstImageBitmap,
                    secondImageBitmap,
                    thirdImageBitmap,
                    (0L..1000L).random(),
                    (1500L..2000L).random()
                )
            }
        }
    }

    fun startLoadingImages() {
        // Cancelling first stops an older load for a previous item from finishing later and
        // overwriting the images of the item bound now.
        loadingJob?.cancel()

        loadingJob = scope.launch {
            // The state is read when the coroutine runs, so it uses the latest bound item.
            state?.let { itemState ->
                val viewState = createViewState(itemState)
                binding.beforeAfterImage.setViewState(viewState)
            }
        }
    }

    fun stopLoadingImages() {
        loadingJob?.cancel()
        loadingJob = null
    }

    fun bindState(state: HorizontalSquareState.HorizontalSquareItem.BeforeAfterImage) {
        this.state = state

        // itemBackgroundColor is used as a color resource id, not as a color value.
        binding.contentLayout.setBackgroundColor(
            ContextCompat.getColor(
                /* context = */ binding.root.context, /* id = */ state.itemBackgroundColor
            )
        )

        // RecyclerView can bind and then attach, and each calls this; the second call cancels the
        // first job and loads again.
        startLoadingImages()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the job is cancelled, not the scope, so the view can load again after it is
        // attached again.
        stopLoadingImages()
    }

    /**
     * Passing null turns off click forwarding.
     */
    fun setItemClickListener(listener: ((HorizontalSquareState.HorizontalSquareItem) -> Unit)?) {
        this.itemClickListener = listener
    }
}

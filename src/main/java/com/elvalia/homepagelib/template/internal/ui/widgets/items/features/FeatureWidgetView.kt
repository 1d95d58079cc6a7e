/*
 * Renders one feature item card in one of three variants: animated image, static image, or
 * before/after comparison. bind picks the variant from the item's sealed state, switches which of
 * the three layouts is shown, and fills the shared badge and title. Image variants load their
 * media asynchronously into the matching image view. The before/after variant passes media and
 * random durations to a BeforeAfterState for the comparison view. The click listener is attached
 * to the binding root.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.ui.common.BeforeAfterAnimationType
import com.elvalia.homepagelib.template.internal.ui.widgets.ItemState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadMedia
import com.elvalia.homepagelib.template.internal.utils.extensions.setBitmap
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterState
import kg.FeatureTitle
import kg.MediaState
import kotlin.random.Random
import ng.invisibleIf
import hb.shown
import app.image2.show
import rf.FeatureItemBinding

internal class FeatureWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflating with attachToParent = true adds the layout as a child of this FrameLayout, so no
     * separate addView is needed.
     */
    private val viewBinding: FeatureItemBinding =
        FeatureItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Loads the press-state animator resource onto the card, so the card animates between its
        // view states.
        viewBinding.cardView.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.hpt_item_state_list_animator
        )
    }

    /**
     * The range is inclusive, so the value is between 1500 and 2000 ms.
     */
    fun animatedDuration(): Long = (1500L..2000L).random(Random)

    /**
     * Gives an inclusive value from 0 to 1000 ms, drawn again on each bind, so items bound at the
     * same time may get different timings.
     */
    fun staticDuration(): Long = (0L..1000L).random(Random)

    /**
     * Media is loaded from mediaState, but the bitmap is set using originalMediaState together
     * with the loaded animatable. The image view is only updated from inside the loadMedia
     * callback.
     */
    private fun loadMediaState(
        originalMediaState: MediaState,
        mediaState: MediaState,
        imageView: ImageView
    ) {
        loadMedia(mediaState) { animatable ->
            imageView.setBitmap(originalMediaState, animatable)
        }
    }

    /**
     * Each variant sets the layout state of all three layouts, because the same view can later be
     * bound to a different variant.
     */
    private fun bindAnimated(state: FeatureState.AnimatedImage) {
        viewBinding.layoutAnimatedFeature.shown()
        viewBinding.layoutStaticFeature.invisibleIf()
        viewBinding.layoutBeforeAfterFeature.invisibleIf()

        bindBadge(state.badge)
        // Text sets a literal string, while Resource passes a string resource id to setText(int).
        when (val title = state.title) {
            is FeatureTitle.Text ->
                viewBinding.textViewTitle.text = title.value
            is FeatureTitle.Resource ->
                viewBinding.textViewTitle.setText(title.value)
        }
        loadMediaState(state.originalMedia, state.media, viewBinding.imageViewAnimated)
    }

    /**
     * A null badge hides the badge view. Otherwise, the text, text colour and background are all
     * resource ids, resolved against the root's context.
     */
    private fun bindBadge(badge: FeatureState.Badge?) {
        if (badge == null) {
            viewBinding.textViewBadge.invisibleIf()
        } else {
            viewBinding.textViewBadge.show()
            viewBinding.textViewBadge.setText(badge.text)
            viewBinding.textViewBadge.setTextColor(
                ContextCompat.getColor(viewBinding.root.context, badge.textColor)
            )
            viewBinding.textViewBadge.background = ContextCompat.getDrawable(
                viewBinding.root.context,
                badge.textBackground
            )
        }
    }

    private fun bindBeforeAfter(state: FeatureState.BeforeAfterImage) {
        viewBinding.layoutBeforeAfterFeature.shown()
        viewBinding.layoutStaticFeature.invisibleIf()
        viewBinding.layoutAnimatedFeature.invisibleIf()

        bindBadge(state.badge)
        when (val title = state.title) {
            is FeatureTitle.Text ->
                viewBinding.textViewTitle.text = title.value
            is FeatureTitle.Resource ->
                viewBinding.textViewTitle.setText(title.value)
        }
        // Only the slide variant takes a divider width, read from a dimension resource. Both
        // variants take new random durations, for example a static time of 400 ms and an animated
        // time of 1730 ms.
        when (state.type) {
            BeforeAfterAnimationType.SLIDE_HALF_AND_CONTINUE -> {
                viewBinding.beforeAfterView.setViewState(
                    BeforeAfterState.SlideViewState(
                        state.beforeMedia,
                        state.afterMedia,
                        state.dividerMedia,
                        resources.getDimension(R.dimen.hpt_beforeafter_divider_width),
                        staticDuration(),
                        animatedDuration()
                    )
                )
            }
            BeforeAfterAnimationType.FADE_IN_FADE_OUT -> {
                viewBinding.beforeAfterView.setViewState(
                    BeforeAfterState.Loaded(
                        state.beforeMedia,
                        state.afterMedia,
                        state.dividerMedia,
                        staticDuration(),
                        animatedDuration()
                    )
                )
            }
        }
    }

    private fun bindStatic(state: FeatureState.StaticImage) {
        viewBinding.layoutStaticFeature.shown()
        viewBinding.layoutAnimatedFeature.invisibleIf()
        viewBinding.layoutBeforeAfterFeature.invisibleIf()

        bindBadge(state.badge)
        when (val title = state.title) {
            is FeatureTitle.Text ->
                viewBinding.textViewTitle.text = title.value
            is FeatureTitle.Resource ->
                viewBinding.textViewTitle.setText(title.value)
        }
        loadMediaState(state.originalMedia, state.media, viewBinding.imageViewStatic)
    }

    /**
     * The when expression covers every FeatureState subtype, so adding a subtype requires a new
     * branch here.
     */
    fun bind(widget: ItemState.Feature) {
        when (val state = widget.state) {
            is FeatureState.AnimatedImage -> bindAnimated(state)
            is FeatureState.BeforeAfterImage -> bindBeforeAfter(state)
            is FeatureState.StaticImage -> bindStatic(state)
        }
    }

    /**
     * Calling this again replaces the previous click listener on the root view.
     */
    fun setItemClickListener(itemClickListener: () -> Unit) {
        viewBinding.root.setOnClickListener {
            itemClickListener()
        }
    }
}

/*
 * Shows one feature card with an optional badge, a title and a single image that loads
 * asynchronously, first a placeholder and then the main media. bind stores the state, fills the
 * badge and title, clears the old image and starts loading. Attaching to a window restarts
 * loading, and detaching cancels it, so loads run only while the view is on screen. The click
 * listener reports whichever state was bound most recently.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features.views

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.homepage.binding.StaticFeatureBinding
import com.elvalia.homepagelib.HomePageLibResources
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.FeatureState
import com.elvalia.homepagelib.template.internal.utils.extensions.loadWithCoil
import common.state.TextSource
import app.image2.hide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.image2.show

internal class FeatureWidgetStaticImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding: StaticFeatureBinding

    /**
     * Main.immediate runs image view updates on the UI thread. SupervisorJob keeps one failed load
     * from cancelling the scope, so later launches still run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds the running load so a rebind, reattach or detach can cancel it; it is null after
     * detach.
     */
    private var imageLoadJob: Job? = null

    /**
     * Stays null until bind is called, so loading and clicks do nothing before then.
     */
    private var featureState: FeatureState.StaticImage? = null

    init {
        binding = StaticFeatureBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        binding.cardView.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(context, HomePageLibResources.hpt_item_state_list_animator)
    }

    private fun bindBadge(badge: FeatureState.Badge?) {
        // A null badge hides the badge view; otherwise its colour and background resource ids are
        // resolved through the view's context.
        if (badge == null) {
            binding.textViewBadge.hide()
        } else {
            binding.textViewBadge.show()
            binding.textViewBadge.setText(badge.text)
            binding.textViewBadge.setTextColor(ContextCompat.getColor(binding.root.context, badge.textColor))
            binding.textViewBadge.background = ContextCompat.getDrawable(binding.root.context, badge.textBackground)
        }
    }

    private fun bindTitle(textSource: TextSource) {
        // Resource text goes through setText(Int) so the string is looked up from resources, while
        // plain text is assigned directly.
        when (textSource) {
            is TextSource.ResourceText -> {
                binding.textViewFeatureName.setText(textSource.textRes)
            }
            is TextSource.PlainText -> {
                binding.textViewFeatureName.text = textSource.text
            }
        }
    }

    fun startLoadingImages() {
        // Cancelling first stops a load for an earlier state from overwriting the image after a
        // rebind or a repeated attach.
        imageLoadJob?.cancel()
        imageLoadJob = coroutineScope.launch {
            // The placeholder is shown first, then replaced by the actual media once loaded.
            featureState?.placeholderMediaState?.loadWithCoil(context)?.drawable?.let {
                binding.imageViewStatic.setImageDrawable(it)
            }
            // Both loads run one after the other in one coroutine, so the main media replaces the
            // placeholder only after the placeholder load returns. A null drawable leaves the
            // current image in place.
            featureState?.mediaState?.loadWithCoil(context)?.drawable?.let {
                binding.imageViewStatic.setImageDrawable(it)
            }
        }
    }

    private fun stopLoadingImages() {
        imageLoadJob?.cancel()
        imageLoadJob = null
    }

    fun bind(state: FeatureState.StaticImage) {
        featureState = state
        bindBadge(state.badge)
        bindTitle(state.textState)
        // Clearing the image keeps a reused view from showing the previous feature's image while
        // the new ones load.
        binding.imageViewStatic.setImageDrawable(null)
        startLoadingImages()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Loading restarts here because detaching cancelled it. If bind runs before attach,
        // loading starts twice and the first job is cancelled.
        startLoadingImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopLoadingImages()
    }

    fun setItemClickListener(itemClickListener: (FeatureState) -> Unit) {
        // The state is read at click time, so the click reports the latest bound state; before
        // bind it does nothing.
        binding.root.setOnClickListener {
            featureState?.let { featureState -> itemClickListener.invoke(featureState) }
        }
    }
}

/*
 * Android card view that draws one single-card widget: an image area that fades between
 * placeholder, background and foreground images, a title, a subtitle and an optional badge.
 * bindWidget remembers the widget and renders its state. A click anywhere on the root sends that
 * remembered state to the listener set through setItemClickListener.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.singlecard

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.homepage.binding.SingleCardBinding
import app.image2.hide
import com.elvalia.homepagelib.HomePageLibResources
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.utils.views.beforeafter.BeforeAfterViewState
import common.state.TextSource
import app.image2.show

internal class SingleCardWithTransitiveImagesWidgetView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this FrameLayout.
     */
    private val binding: SingleCardBinding =
        SingleCardBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private var itemClickListener: ((SingleCardWithTransitiveImagesState) -> Unit)? = null

    private var widget: HomeWidget.SingleCardWithTransitiveImagesWidget? = null

    init {
        binding.cardView.stateListAnimator =
            AnimatorInflater.loadStateListAnimator(
                context,
                HomePageLibResources.hpt_item_state_list_animator
            )

        binding.root.setOnClickListener { view ->
            handleClick(view)
        }
    }

    private fun handleClick(view: View) {
        // Does nothing until a widget is bound and a listener is set; after that the listener gets
        // the state of the latest bound widget.
        widget?.state?.let { itemClickListener?.invoke(it) }
    }

    /**
     * Sets every view on each call, with the badge shown or hidden in both branches, so a reused
     * view keeps nothing from an earlier state. Calling this alone does not change the state that
     * clicks report, which comes only from bindWidget.
     */
    fun renderContent(state: SingleCardWithTransitiveImagesState) {
        binding.beforeAfterImage.setViewState(
            BeforeAfterViewState.MultipleImageFadeTransitionState(
                placeHolderMediaState = state.placeholderMediaState,
                backgroundMediaState = state.backgroundMediaState,
                foregroundMediaStates = state.foregroundMediaStates
            )
        )

        when (val textStateTitle = state.textTitle) {
            is TextSource.ResourceText -> binding.textViewTitle.setText(textStateTitle.textRes)
            is TextSource.PlainText -> binding.textViewTitle.text = textStateTitle.text
        }

        when (val textStateSubtitle = state.textSubtitle) {
            is TextSource.ResourceText -> binding.textViewSubtitle.setText(textStateSubtitle.textRes)
            is TextSource.PlainText -> binding.textViewSubtitle.text = textStateSubtitle.text
        }

        if (state.enableBadge) {
            binding.layoutBadge.show()
        } else {
            binding.layoutBadge.hide()
        }

        // textSizeTitle is a dimension resource, and getDimension already returns pixels for the
        // current display, so the size is applied in px to avoid scaling it a second time.
        binding.textViewTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(state.textSizeTitle)
        )

        binding.textViewSubtitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(state.textSizeSubtitle)
        )

        // textColor is a color resource id resolved against this context, and the title and
        // subtitle share it.
        binding.textViewTitle.setTextColor(
            ContextCompat.getColor(context, state.textColor)
        )

        binding.textViewSubtitle.setTextColor(
            ContextCompat.getColor(context, state.textColor)
        )
    }

    fun bindWidget(widget: HomeWidget.SingleCardWithTransitiveImagesWidget) {
        // Stored before rendering so that a click after binding reports this widget's state.
        this.widget = widget
        renderContent(widget.state)
    }

    fun setItemClickListener(itemClickListener: (SingleCardWithTransitiveImagesState) -> Unit) {
        this.itemClickListener = itemClickListener
    }
}

/*
 * Shows a TopBarState in an inflated top-bar layout: background, title, an optional badge button
 * and two optional icon buttons. bindState can be called again for each state from the loader's
 * stateFlow. Each call overwrites every view property that the state covers, and hides the views
 * whose parts are null. The last bound state is kept so that the click listeners report the
 * current badge or icon, not the one present when the listener was set.
 */
package com.elvalia.homepagelib.template.internal.ui.topbar

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.homepage.binding.TopBarBinding
import app.image2.hide
import com.elvalia.homepagelib.R
import com.elvalia.homepagelib.template.internal.utils.extensions.loadIntoImageView
import common.state.TextSource
import app.image2.show

internal class TopBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = TopBarBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until the first bindState. Click listeners read it at click time, so a click
     * before binding passes null.
     */
    private var state: TopBarState? = null

    fun bindState(state: TopBarState) {
        this.state = state
        binding.layout.setBackgroundColor(
            ContextCompat.getColor(context, state.backgroundColor)
        )
        // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to avoid scaling it
        // a second time as sp.
        binding.textViewTitle.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            binding
                .root.context.resources
                .getDimension(state.text.textSize)
        )
        binding.textViewTitle.setTextColor(
            ContextCompat.getColor(context, state.text.textColor)
        )

        // For any other TextSource type the title keeps whatever text it had before, since nothing
        // resets it.
        when (val text = state.text.text) {
            is TextSource.ResourceText -> binding.textViewTitle.setText(text.textRes)
            is TextSource.PlainText -> binding.textViewTitle.setText(text.text)
            else -> {
                // no-op
            }
        }

        if (state.badge != null) {
            // A null visibility counts as hidden. The base state from the loader has null
            // visibility, so the badge appears only once a loaded state sets it to true.
            binding.layoutButtonBadge.isVisible = state.badge.visibility ?: false
            binding.buttonBadge.setText(state.badge.textRes)
            binding.buttonBadge.setCompoundDrawablesWithIntrinsicBounds(
                state.badge.icon, 0, 0, 0
            )
            binding.buttonBadge.setTextColor(
                ContextCompat.getColor(context, state.badge.textColor)
            )
            binding.buttonBadge.compoundDrawablePadding = context.resources.getDimensionPixelSize(
                R.dimen.hpt_top_bar_badge_drawable_padding
            )
            binding.buttonBadge.setBackgroundResource(state.badge.textBackground)
        } else {
            binding.layoutButtonBadge.hide()
        }

        if (state.icon != null) {
            binding.buttonIcon.show()
            // MULTIPLY mixes the tint color with the icon's pixels, so transparent areas stay
            // transparent.
            binding.buttonIcon.setColorFilter(
                ContextCompat.getColor(context, state.icon.iconTint),
                PorterDuff.Mode.MULTIPLY
            )
            state.icon.icon.loadIntoImageView(binding.buttonIcon)
        } else {
            binding.buttonIcon.hide()
        }

        if (state.secondaryIcon != null) {
            binding.buttonSecondaryIcon.show()
            state.secondaryIcon.icon.loadIntoImageView(
                binding.buttonSecondaryIcon
            )
            binding.buttonSecondaryIcon.setColorFilter(
                ContextCompat.getColor(context, state.secondaryIcon.iconTint),
                PorterDuff.Mode.MULTIPLY
            )
        } else {
            binding.buttonSecondaryIcon.hide()
        }
    }

    /**
     * The listener is given the badge from the state bound at click time, which may be null if
     * none is bound yet.
     */
    fun setOnBadgeClickListener(clickListener: (TopBarState.TopBarBadge?) -> Unit) {
        binding.layoutButtonBadge.setOnClickListener {
            clickListener.invoke(state?.badge)
        }
    }

    fun setOnIconClickListener(clickListener: (TopBarState.TopBarIcon?) -> Unit) {
        binding.buttonIcon.setOnClickListener {
            clickListener.invoke(state?.icon)
        }
    }

    fun setOnSecondaryIconClickListener(clickListener: (TopBarState.TopBarIcon?) -> Unit) {
        binding.buttonSecondaryIcon.setOnClickListener {
            clickListener.invoke(state?.secondaryIcon)
        }
    }
}

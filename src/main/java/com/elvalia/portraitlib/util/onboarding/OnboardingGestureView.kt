/*
 * A centred text hint that starts out gone. showOnBoarding picks the string for the given type and
 * shows the hint. hideOnBoarding or any touch makes it gone again.
 */
package com.elvalia.portraitlib.util.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.elvalia.portraitlib.R

/**
 * The hint over the picture that tells how to use a mode; a touch or hideOnBoarding hides it.
 */
class OnboardingGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Gone until showOnBoarding is called, so the hint takes no layout space at first.
     */
    init {
        gravity = Gravity.CENTER
        visibility = GONE
    }

    fun showOnBoarding(onBoardType: OnBoardType) {
        setText(
            when (onBoardType) {
                OnBoardType.PORTRAIT_OVERLAY -> R.string.portrait_lib_onboarding_overlay
                OnBoardType.PORTRAIT_BACKGROUND -> R.string.portrait_lib_onboarding_background
            }
        )
        visibility = VISIBLE
    }

    fun hideOnBoarding() {
        visibility = GONE
    }

    /**
     * Returning false leaves the touch unconsumed, so other views under the touch can still handle
     * it while the hint disappears.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        hideOnBoarding()
        return false
    }
}

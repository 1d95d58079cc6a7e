/*
 * A centred text view that stays hidden until showOnBoarding sets the hint text for a tab and
 * shows it. hideOnBoarding or any touch on the view hides it again.
 */
package com.elvalia.segmentationuilib.util.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.elvalia.segmentationuilib.R

/**
 * The hint over the picture that tells how to use a tab; a touch or hideOnBoarding hides it.
 */
class OnboardingGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Hidden from the start, so nothing shows until a hint is requested.
     */
    init {
        gravity = Gravity.CENTER
        visibility = GONE
    }

    fun showOnBoarding(onBoardType: OnBoardType) {
        setText(
            when (onBoardType) {
                OnBoardType.MOTION -> R.string.segmentation_onboarding_motion
                OnBoardType.BACKGROUND -> R.string.segmentation_onboarding_background
            }
        )
        visibility = VISIBLE
    }

    fun hideOnBoarding() {
        visibility = GONE
    }

    /**
     * Hides on the first touch. Returning false leaves the touch unconsumed, so it can reach the
     * views beneath, and this view gets no further events of that gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        hideOnBoarding()
        return false
    }
}

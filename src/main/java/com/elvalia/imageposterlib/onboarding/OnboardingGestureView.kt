package com.elvalia.imageposterlib.onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The place of the poster screen's gesture hint; it shows nothing.
 */
class OnboardingGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)

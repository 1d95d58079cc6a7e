package com.elvalia.segmentationuilib.util.onboarding

/**
 * The hints of the segmentation screen: how to move the motion trail and the background.
 */
enum class OnBoardType {
    /**
     * Each type picks its own hint text in OnboardingGestureView.showOnBoarding.
     */
    MOTION,
    BACKGROUND
}

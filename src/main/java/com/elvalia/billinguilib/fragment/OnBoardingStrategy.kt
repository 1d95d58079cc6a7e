package com.elvalia.billinguilib.fragment

/**
 * Whether the subscription screen opens as part of the onboarding.
 */
enum class OnBoardingStrategy {
    /**
     * ONBOARD opens the screen within onboarding; DONT_ONBOARD opens it on its own.
     */
    ONBOARD,
    DONT_ONBOARD
}

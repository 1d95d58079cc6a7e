package com.elvalia.imageposterlib.ui

/**
 * The poster as the screen shows it: loading until the selected template is ready.
 */
class PosterState(private val loading: Boolean) {
    /**
     * Fixed at construction; a change of loading means a new PosterState.
     */
    fun isLoading(): Boolean = loading
}

/**
 * The rewarded/plus offer as the screen shows it: loading while a rewarded ad is on its way.
 */
class RewardState(private val loading: Boolean) {
    fun isLoading(): Boolean = loading
}

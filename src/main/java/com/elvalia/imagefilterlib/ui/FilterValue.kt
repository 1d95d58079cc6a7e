package com.elvalia.imagefilterlib.ui

import java.io.Serializable

/**
 * The value an item's slider holds: g() is the current progress, d() the slider's full scale.
 * Single is an item with nothing to slide.
 */
sealed class FilterValue : Serializable {

    abstract fun g(): Float

    /**
     * Fixed at MAX_PROGRESS (100) for both kinds; neither Progress nor Single overrides it.
     */
    fun d(): Float = MAX_PROGRESS

    data class Progress(val progress: Float = 0f) : FilterValue() {
        override fun g(): Float = progress
    }

    data class Single(val value: Float) : FilterValue() {
        override fun g(): Float = value
    }

    companion object {
        const val MAX_PROGRESS = 100f
    }
}

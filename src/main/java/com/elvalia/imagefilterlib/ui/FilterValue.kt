/*
 * Describes a filter item's slider value against a fixed full scale of 100: Progress carries an
 * adjustable position that defaults to 0, and Single carries a fixed value; both report it through
 * currentProgress().
 */
package com.elvalia.imagefilterlib.ui

import java.io.Serializable

/**
 * The value an item's slider holds: currentProgress() is the current progress, maxProgress() the slider's full
 * scale.
 * Single is an item with nothing to slide.
 */
sealed class FilterValue : Serializable {

    abstract fun currentProgress(): Float

    fun maxProgress(): Float = MAX_PROGRESS

    data class Progress(val progress: Float = 0f) : FilterValue() {
        override fun currentProgress(): Float = progress
    }

    data class Single(val value: Float) : FilterValue() {
        override fun currentProgress(): Float = value
    }

    companion object {
        const val MAX_PROGRESS = 100f
    }
}

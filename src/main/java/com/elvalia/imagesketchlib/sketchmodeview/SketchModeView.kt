/*
 * A custom FrameLayout that inflates a data-bound layout into itself and offers setters to show or
 * hide two child views and change the sketch image.
 */
package com.elvalia.imagesketchlib.sketchmodeview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.elvalia.imagesketchlib.R

import app.sketch.binding.SketchAdjustBinding

class SketchModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: SketchAdjustBinding

    init {
        // Passing true attaches the inflated layout to this view, and the non-null val must be set
        // here before any setter runs.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_sketch_mode,
            this,
            true
        )
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    fun setFirstViewVisibility(visibility: Int) {
        binding.adjustHolder.visibility = visibility
    }

    fun setSecondViewVisibility(visibility: Int) {
        binding.imgAdjust.visibility = visibility
    }

    fun setSketchModeImage(resourceId: Int) {
        binding.imgSketch.setImageResource(resourceId)
    }
}

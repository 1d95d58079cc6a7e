/*
 * A FrameLayout that, while it is being constructed, inflates layout_sketch_progress_controller
 * into itself through data binding and exposes the resulting binding so callers can reach the tabs
 * and the slider.
 */
package com.elvalia.imagesketchlib.progresscontroller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.elvalia.imagesketchlib.R

import app.sketch.binding.OptionsBinding

/**
 * The edit panel's progress controller: its option tabs over the start-point slider (layout_sketch_progress_controller).
 */
class ProgressControllerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent true, so its views are already children of this
     * frame when any constructor returns.
     */
    val binding: OptionsBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.layout_sketch_progress_controller,
        this,
        true
    )
}

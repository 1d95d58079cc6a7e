/*
 * Gives every seek bar callback an empty default, so implementers override only the ones they
 * need, such as onProgressChanged.
 */
package com.elvalia.imagespirallib.util.listener

import android.widget.SeekBar

interface SimpleSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}

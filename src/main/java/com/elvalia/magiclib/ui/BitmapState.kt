/*
 * Models a bitmap's lifecycle as idle, created or failed, and only the created state yields a
 * bitmap.
 */
package com.elvalia.magiclib.ui

import android.graphics.Bitmap

sealed class BitmapState {

    object Idle : BitmapState()

    data class Created(
        val bitmap: Bitmap
    ) : BitmapState()

    object Failed : BitmapState()

    fun toBitmap(): Bitmap? = when (this) {
        Idle -> null
        is Created -> bitmap
        Failed -> null
    }
}

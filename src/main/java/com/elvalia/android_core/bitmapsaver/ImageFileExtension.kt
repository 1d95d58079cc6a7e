/*
 * Pairs each saved image type's file name suffix, dot included, with the Bitmap.CompressFormat
 * that writes it.
 */
package com.elvalia.android_core.bitmapsaver

import android.graphics.Bitmap

/**
 * The file type a bitmap is saved as: its file name extension and compress format.
 */
enum class ImageFileExtension(val extension: String, val compressFormat: Bitmap.CompressFormat) {
    JPG(".jpg", Bitmap.CompressFormat.JPEG),
    PNG(".png", Bitmap.CompressFormat.PNG)
}

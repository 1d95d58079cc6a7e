/*
 * Pairs a possibly null bitmap with a selected mirror id.
 */
package com.elvalia.imagemirrorlib.ui

import android.graphics.Bitmap

data class ImageMirrorResultData(val bitmap: Bitmap?, val selectedMirrorId: Int)

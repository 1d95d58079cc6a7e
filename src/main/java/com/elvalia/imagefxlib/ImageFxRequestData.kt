package com.elvalia.imagefxlib

/**
 * What the FX editor is opened with: the FX to select (a deep link's filterId), or null.
 */
data class ImageFxRequestData(val fxId: String?)

package com.elvalia.doubleexposurelib.model

import com.elvalia.doubleexposurelib.zalvevex.MaskItem

/**
 * One mask of the catalogue and where it comes from.
 */
data class MaskDataModel(val maskItem: MaskItem, val origin: Origin)

package com.elvalia.imagefilterlib

import java.io.Serializable

/**
 * What the filter editor keeps over a restart: the items to select and the file the photo was
 * written to.
 */
data class ImageFilterFragmentSavedState(
    val imageFilterFragmentPresetState: PresetFilterConfig,
    var inputFilePath: String? = null
) : Serializable

package com.elvalia.imagedriplib.view.drip.model

import com.elvalia.imagedriplib.view.drip.zalvevex.DripItem
import com.elvalia.imagedriplib.view.main.model.Origin

/**
 * One drip of the combined catalogue and where it came from.
 */
data class DripDataModel(val drip: DripItem, val origin: Origin)

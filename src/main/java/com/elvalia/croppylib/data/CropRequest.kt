package com.elvalia.croppylib.data

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import java.io.Serializable

/**
 * What the crop screen offers: the aspect ratios of its list, whether the list can change the
 * ratio, and whether a "no crop" entry (the photo as it was) heads the list. The analytics values
 * and disableFreeCrop are carried for the host and change nothing on the screen.
 */
data class CropRequest(
    val aspectRatios: List<AspectRatio> = AspectRatio.values().toList(),
    val canChangeAspectRatio: Boolean = true,
    val addNoCrop: Boolean = false,
    val disableFreeCrop: Boolean = false,
    val cropTypeAnalyticsValue: Boolean = false,
    val freeCropAnalyticsValue: Boolean = false
) : Serializable

package com.elvalia.imagetransformlib.ui

import android.content.Context
import androidx.core.content.ContextCompat
import com.elvalia.imagetransformlib.R

/**
 * The transform screen's tab state bound to its layout: the selected transformation's icon and
 * text take the selected tint, the other two the unselected one.
 */
class GalleryPermissionStateProducer(val transformationType: TransformationType) {

    /**
     * Each icon and text pair reads the same flag, so a tab's icon and label always tint alike.
     */
    private fun tint(context: Context, selected: Boolean) = ContextCompat.getColor(
        context,
        if (selected) R.color.image_transform_lib_selected_tint_color else R.color.image_transform_lib_unselected_tint_color
    )

    fun getHorizontalIconColor(context: Context) = tint(context, transformationType.isHorizontal)

    fun getFirstTextColor(context: Context) = tint(context, transformationType.isHorizontal)

    fun getRotationIconColor(context: Context) = tint(context, transformationType.isRotational)

    fun getSecondTextColor(context: Context) = tint(context, transformationType.isRotational)

    fun getVerticalIconColor(context: Context) = tint(context, transformationType.isVertical)

    fun getThirdTextColor(context: Context) = tint(context, transformationType.isVertical)
}

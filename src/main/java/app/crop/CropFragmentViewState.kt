/*
 * Pairs the chosen aspect ratio with optional crop size data and turns that size into coloured
 * width and height labels for the size buttons. New states are made as copies through
 * withAspectRatio or withCropRect rather than by mutation. The size therefore always comes from
 * the last crop rectangle passed in.
 */
package app.crop

import android.content.Context
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.crop.sizeinput.SizeInputData
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croppylib.R
import com.elvalia.croppylib.inputview.SizeInputViewType
import kotlin.math.roundToInt

internal data class CropFragmentViewState(
    val aspectRatio: AspectRatio,
    val sizeInputData: SizeInputData? = null
) {

    /**
     * A NaN height gives an empty label; otherwise the text is "H " plus the rounded height, so
     * 120.6 becomes "H 121", and the leading letter gets the label colour.
     */
    fun getHeightLabel(context: Context): Spannable = if (sizeInputData?.height?.isNaN() == true) {
        SpannableString("")
    } else {
        SpannableString("H ${sizeInputData?.height?.roundToInt()}").apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.croppy_lib_size_button_height_label
                    )
                ),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Bounds are exclusive and the end is length - 1, so for "H 121" this span covers
            // indices 1 to 3.
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.croppy_lib_size_button_height_text
                    )
                ),
                1,
                length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Works like getHeightLabel but for the width, so 300.2 becomes "W 300" with the W in the
     * width label colour.
     */
    fun getWidthLabel(context: Context): Spannable = if (sizeInputData?.width?.isNaN() == true) {
        SpannableString("")
    } else {
        SpannableString("W ${sizeInputData?.width?.roundToInt()}").apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.croppy_lib_size_button_width_label
                    )
                ),
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.croppy_lib_size_button_width_text
                    )
                ),
                1,
                length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Keeps the current size data and replaces only the ratio.
     */
    fun withAspectRatio(aspectRatio: AspectRatio) = CropFragmentViewState(aspectRatio, sizeInputData)

    /**
     * Replaces any size data with the rectangle's dimensions, tagged as WIDTH input; a rect from
     * (10,20) to (110,70) gives width 100 and height 50.
     */
    fun withCropRect(cropRect: RectF) = CropFragmentViewState(
        aspectRatio,
        SizeInputData(
            SizeInputViewType.WIDTH,
            cropRect.width(),
            cropRect.height()
        )
    )
}

/*
 * Holds the crop screen's chosen aspect ratio and optional crop size, and turns the size into
 * colored "W n" and "H n" labels. The state is immutable: withAspectRatio and withCropRect each
 * return a new instance that keeps the other field, so a caller replaces its stored state rather
 * than changing it. equals and hashCode are written by hand, and they compare the two fields in
 * different ways.
 */
package crop.viewstate

import android.content.Context
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import com.elvalia.croprectlib.R
import com.elvalia.croprectlib.inputview.SizeInputViewType
import kotlin.math.roundToInt
import sizeinput.SizeInputData

class CropFragmentViewState(
    val aspectRatio: AspectRatio,
    private val sizeInputData: SizeInputData? = null
) {

    /**
     * Builds the height label from the letter H, a space and the rounded height, with the letter
     * and the rest colored from separate color resources.
     */
    fun buildHeightSpannable(context: Context): Spannable {
        // roundToInt throws on NaN, so a NaN height returns an empty label before rounding is
        // reached.
        if (sizeInputData?.height?.isNaN() == true) {
            return SpannableString("")
        }

        // Rounds to the nearest whole number, so 120.6 becomes 121 and the label reads "H 121".
        // When sizeInputData is null, let gives null and toString turns it into the text "null".
        val height: String = sizeInputData?.let { sizeData ->
            sizeData.height.roundToInt()
        }.toString()

        val heightWithAspectRatio = "H $height"
        val aspectRatioWidthSpannableString = SpannableString(heightWithAspectRatio)
            .apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.heightInitialLetterTextColor
                        )
                    ),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The second color starts at index 1, the space after the letter, so the letter
                // keeps the color set by the first span.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.heightTextColor
                        )
                    ),
                    1,
                    length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        return aspectRatioWidthSpannableString
    }

    /**
     * Takes the same steps as buildHeightSpannable, but uses the width, the letter W and the width
     * color resources, and the same NaN check guards roundToInt.
     */
    fun buildWidthSpannable(context: Context): Spannable {
        if (sizeInputData?.width?.isNaN() == true) {
            return SpannableString("")
        }

        val width: String = sizeInputData?.let { sizeData ->
            sizeData.width.roundToInt()
        }.toString()

        val widthWithAspectRatio = "W $width"

        val aspectRatioWidthSpannableString = SpannableString(widthWithAspectRatio)
            .apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.widthInitialLetterTextColor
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
                            R.color.widthHeightTextColor
                        )
                    ),
                    1,
                    length - 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        return aspectRatioWidthSpannableString
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CropFragmentViewState) return false

        // The aspect ratio is compared by reference, so two states holding equal but separate
        // AspectRatio instances are unequal, while the size data is compared with its own equals.
        if (aspectRatio !== other.aspectRatio) return false
        if (sizeInputData != other.sizeInputData) return false

        return true
    }

    /**
     * Combines the two fields' hashes with the usual 31 multiplier, and null size data counts as
     * 0.
     */
    override fun hashCode(): Int {
        var result = aspectRatio.hashCode()
        result = 31 * result + (sizeInputData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CropFragmentViewState(aspectRatio=$aspectRatio, sizeInputData=$sizeInputData)"
    }

    fun withAspectRatio(aspectRatio: AspectRatio): CropFragmentViewState {
        return CropFragmentViewState(aspectRatio, sizeInputData)
    }

    /**
     * Replaces the size data with the rectangle's width and height under the WIDTH input type and
     * keeps the aspect ratio, so RectF(10, 20, 110, 70) gives width 100 and height 50.
     */
    fun withCropRect(cropRect: RectF): CropFragmentViewState {
        val newSizeData = SizeInputData(
            SizeInputViewType.WIDTH,
            cropRect.width(),
            cropRect.height()
        )

        return CropFragmentViewState(
            aspectRatio,
            newSizeData
        )
    }
}

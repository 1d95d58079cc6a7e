/*
 * Groups four Int resource values, four reassignable color Ints and an AspectRatio;
 * socialMediaImageRes may be omitted and then is 0, and equality compares all nine fields.
 */
package aspectratio

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

data class AspectRatioItem(
    val aspectRatioSelectedWidthRes: Int,
    val aspectRatioUnselectedHeightRes: Int,
    val socialMediaImageRes: Int = 0,

    val aspectRatioNameRes: Int,
    var activeColor: Int,
    var passiveColor: Int,
    var socialActiveColor: Int,
    var socialPassiveColor: Int,
    val aspectRatio: AspectRatio
)

/*
 * Sizes a RelativeLayout from an AspectRatioItemViewState, which computes both height and width
 * from the view's context.
 */
package app.aspectratio

import android.widget.RelativeLayout
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioItemViewState

fun RelativeLayout.applyAspectRatio(aspectRatioItemViewState: AspectRatioItemViewState) {
    val lp = layoutParams
    lp.height = aspectRatioItemViewState.calculateHeight(context)
    lp.width = aspectRatioItemViewState.calculateWidth(context)
    // Reassigning layoutParams makes the view apply the new size.
    layoutParams = lp
}

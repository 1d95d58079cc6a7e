/*
 * Sealed set of animation setups for BeforeAfterImageView. Each subtype maps to exactly one drawer
 * there and carries that drawer's images, plus a divider width in pixels and start and reverse
 * delays where it uses them.
 */
package com.elvalia.homepagelib.template.internal.utils.views.beforeafter

import android.graphics.Bitmap
import common.state.ImageSource

internal sealed class BeforeAfterViewState {

    /**
     * Properties are mutable and default to null or zero, so an instance can be built empty and
     * filled in before it is handed to the view.
     */
    data class SlideHalfAndBackWithDividerState(
        var beforeImageBitmap: Bitmap? = null,
        var afterImageBitmap: Bitmap? = null,
        var dividerWidthInPixel: Float = 0f
    ) : BeforeAfterViewState()

    /**
     * Immutable, with no defaults: every image, the divider width and both delays must be given
     * when it is built.
     */
    data class SlideHalfAndContinueWithDividerState(
        val placeholderMediaState: Bitmap?,
        val beforeImageMediaState: Bitmap?,
        val afterImageMediaState: Bitmap?,
        val dividerWidthInPixel: Float,
        val startDelay: Long,
        val reverseDelay: Long
    ) : BeforeAfterViewState()

    data class ZoomAndSlideWithDividerState(
        var beforeImageBitmap: Bitmap? = null,
        var afterImageBitmap: Bitmap? = null,
        var dividerWidthInPixel: Float = 0f,
    ) : BeforeAfterViewState()

    data class ZoomOutWithCircleMaskState(
        var beforeImageBitmap: Bitmap? = null,
        var afterImageBitmap: Bitmap? = null
    ) : BeforeAfterViewState()

    data class FadeInFadeOutState(
        val placeholderMediaState: Bitmap?,
        val beforeImageMediaState: Bitmap?,
        val afterImageMediaState: Bitmap?,
        val startDelay: Long,
        val reverseDelay: Long
    ) : BeforeAfterViewState()

    /**
     * Takes ImageSource values instead of Bitmaps; the foreground list can hold any number of
     * images, including none.
     */
    data class MultipleImageFadeTransitionState(
        val placeHolderMediaState: ImageSource,
        val backgroundMediaState: ImageSource,
        val foregroundMediaStates: List<ImageSource>
    ) : BeforeAfterViewState()

}

package fxstate

import com.elvalia.imagefxlib.ImageFxRequestData
import fxlist.FxItemViewState

/**
 * The selected FX has loaded and can be laid over the photo; requestData is the request (deep
 * link) that selected it, if any.
 */
data class FxItemReadyState(
    val selectedItemViewState: FxItemViewState,
    val requestData: ImageFxRequestData?
)

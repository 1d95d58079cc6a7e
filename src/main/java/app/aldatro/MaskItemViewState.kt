/*
 * Shared state for every mask row, exposing the mask's origin and visibility flags taken from the
 * selection and the load progress.
 */
package app.aldatro

import android.view.View
import com.elvalia.doubleexposurelib.maskloader.MaskLoadResult
import com.elvalia.doubleexposurelib.model.MaskDataModel
import com.elvalia.doubleexposurelib.model.Origin

internal sealed class MaskItemViewState(
    open val maskDataModel: MaskDataModel,
    open var maskLoadResult: MaskLoadResult?,
    open var isSelected: Boolean
) {

    val origin: Origin
        get() = maskDataModel.origin

    /**
     * Shown only for a selected row that is not loading; a null load result counts as not loading.
     */
    val loadingVisibility: Int
        get() = if (maskLoadResult?.isLoading() == true || !isSelected) {
            View.GONE
        } else {
            View.VISIBLE
        }

    val selectedVisibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE
}

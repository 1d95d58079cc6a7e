package viewstate

import com.elvalia.portraitlib.view.main.model.Origin
import com.elvalia.portraitlib.view.portrait.model.PortraitDataModel
import com.elvalia.portraitlib.view.portrait.portraitloader.PortraitLoadResult
import com.elvalia.portraitlib.view.portrait.selection.portrait.PortraitSelectionStyle

/**
 * One cell of the portrait list: its catalogue item, its latest load result and whether it is selected.
 */
abstract class PortraitItemViewState(
    val data: PortraitDataModel,
    var loadResult: PortraitLoadResult?,
    var selected: Boolean,
    val selectionStyle: PortraitSelectionStyle
) {
    /**
     * Read from data on every access, never stored.
     */
    val origin: Origin
        get() = data.origin

    fun updateWith(result: PortraitLoadResult) {
        // Only the result is replaced. selected is left as it is.
        loadResult = result
    }

    /** Download and masking progress in percent, while a load runs. */
    fun isLoading(): Boolean = loadResult?.let { !it.isSelected } ?: false
}

package viewstate

import com.elvalia.portraitlib.view.portrait.model.PortraitDataModel
import com.elvalia.portraitlib.view.portrait.portraitloader.PortraitLoadResult
import com.elvalia.portraitlib.view.portrait.selection.portrait.PortraitSelectionStyle

/** A catalogue portrait (asset or remote). */
class DataPortraitItemViewState(
    data: PortraitDataModel,
    loadResult: PortraitLoadResult?,
    selected: Boolean,
    selectionStyle: PortraitSelectionStyle
) : PortraitItemViewState(data, loadResult, selected, selectionStyle)

package viewstate

import com.elvalia.portraitlib.view.portrait.model.PortraitDataModel
import com.elvalia.portraitlib.view.portrait.portraitloader.PortraitLoadResult
import com.elvalia.portraitlib.view.portrait.selection.portrait.PortraitSelectionStyle

/** The first cell: no portrait overlay. */
class NonePortraitItemViewState(
    data: PortraitDataModel,
    loadResult: PortraitLoadResult?,
    selected: Boolean,
    selectionStyle: PortraitSelectionStyle
) : PortraitItemViewState(data, loadResult, selected, selectionStyle)

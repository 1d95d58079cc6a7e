package lib.editor.segmentation.feature.background

import com.elvalia.segmentationuilib.views.background.backgroundloader.BackgroundLoadResult
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem

/**
 * The selected background and its load, paired with the photo's segmentation.
 */
data class BackgroundResult(val item: BackgroundItem, val loadResult: BackgroundLoadResult)

/**
 * Posted once for every result a background load emits. A load can emit more than once.
 */
data class BackgroundLoadResultViewState(val result: BackgroundResult)

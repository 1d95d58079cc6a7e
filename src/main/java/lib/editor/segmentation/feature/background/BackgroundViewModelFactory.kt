/*
 * Supplies BackgroundViewModel instances to a ViewModelProvider. create ignores modelClass and
 * returns a new BackgroundViewModel, built from the shared repository, the deep link data and the
 * application, cast to T.
 */
package lib.editor.segmentation.feature.background

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import lib.editor.segmentation.feature.data.source.SegmentationRepository

class BackgroundViewModelFactory(
    private val segmentationRepository: SegmentationRepository,
    private val deepLinkData: SegmentationDeepLinkData,
    private val app: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BackgroundViewModel(segmentationRepository, deepLinkData, app) as T
}

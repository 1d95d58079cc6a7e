/*
 * Supplies SpiralViewModel instances to a ViewModelProvider. create ignores modelClass and returns
 * a new SpiralViewModel, built from the shared repository, the deep link data and the application,
 * cast to T.
 */
package lib.editor.segmentation.feature.spiral

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elvalia.deeplinklib.model.DeepLinkResult.SegmentationDeepLinkData
import lib.editor.segmentation.feature.data.source.SegmentationRepository

class SpiralViewModelFactory(
    private val segmentationRepository: SegmentationRepository,
    private val deepLinkData: SegmentationDeepLinkData,
    private val app: Application
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SpiralViewModel(segmentationRepository, deepLinkData, app) as T
}

/*
 * Predicate on a DataResource of BackgroundResponse that returns true once the resource is no
 * longer in its loading state.
 */
package com.elvalia.segmentationuilib.views.background

import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundResponse
import resource.DataResource

internal object ImageBackgroundViewModelClosure : (DataResource<BackgroundResponse>) -> Boolean {
    override fun invoke(it: DataResource<BackgroundResponse>): Boolean {
        return !it.isLoading()
    }
}

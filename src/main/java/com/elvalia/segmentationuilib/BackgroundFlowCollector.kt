/*
 * Suspending function object that collects the background model's pro item count and forwards each
 * count to the fragment's rewarded view model, when one exists.
 */
package com.elvalia.segmentationuilib

import com.elvalia.segmentationuilib.views.background.ImageBackgroundViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class BackgroundFlowCollector(
	private val model: ImageBackgroundViewModel, private val fragment: SegmentationEditFragment
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// collectLatest cancels a running handler when a newer count arrives and suspends until
		// the flow completes.
		model.proItemCount.collectLatest { count ->
			fragment.rewardedViewModel?.let {
				it.setProItemCount(count)
			}
		}
	}

}

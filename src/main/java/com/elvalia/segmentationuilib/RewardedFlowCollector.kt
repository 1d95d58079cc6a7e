/*
 * Suspending function that mirrors the rewarded view model's state flow into the rewarded-and-plus
 * view.
 */
package com.elvalia.segmentationuilib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class RewardedFlowCollector(private val fragment: SegmentationEditFragment) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// If the view model or its state flow is null, it returns at once without collecting.
		val rewardedViewModel = fragment.rewardedViewModel ?: return
		val stateFlow = rewardedViewModel.state ?: return

		stateFlow.collectLatest { state ->
			fragment.binding.rewardedAndPlusView.setViewState(state)
		}

	}
}

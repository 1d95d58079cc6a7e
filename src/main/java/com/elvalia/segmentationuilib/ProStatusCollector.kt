/*
 * Suspending callback that refreshes the rewarded model and the controller view's pro state,
 * guarded by a flag shared through an AtomicReference.
 */
package com.elvalia.segmentationuilib

import java.util.concurrent.atomic.AtomicReference

internal class ProStatusCollector(
	private val previouslyIsAppPro: AtomicReference<Boolean?>,
	private val fragment: SegmentationEditFragment
) : suspend (Boolean) -> Unit {

	override suspend fun invoke(isAppPro: Boolean) {
		// Refresh the pro-dependent UI only the first time
		if (previouslyIsAppPro.get() != true) {
			previouslyIsAppPro.set(true)
			fragment.rewardedViewModel?.notifyDataChanged()
			fragment.binding.segmentationControllerView.updateProState()
		}
	}
}

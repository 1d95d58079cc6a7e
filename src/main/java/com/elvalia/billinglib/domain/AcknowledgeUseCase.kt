package com.elvalia.billinglib.domain

import com.elvalia.billinglib.repository.acknowledge.AcknowledgeRepository
import io.reactivex.schedulers.Schedulers

/**
 * Starts acknowledging the stored purchases in the background; a failure is retried on the next call.
 */
internal class AcknowledgeUseCase(
    private val acknowledgeRepository: AcknowledgeRepository
) {
    /**
     * Fire and forget: the empty error handler swallows failures, so unacknowledged items stay
     * flagged for the next call.
     */
    fun acknowledge() {
        acknowledgeRepository.acknowledge()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }
}

package com.elvalia.photoeditorlib.history.data

import com.elvalia.photoeditorlib.main.HistoryViewState

/**
 * What HistoryManager publishes: a load in progress, a step loaded (with the undo/redo state and,
 * for undo/redo/last, the bitmap), a failed load, or a history that lost every entry.
 */
sealed class CacheResult {
    object Loading : CacheResult()
    object Failed : CacheResult()
    object CriticallyFailed : CacheResult()
    /**
     * data is nullable: a Completed without data still updates the undo and redo buttons.
     */
    data class Completed(val historyViewState: HistoryViewState, val data: CacheResultData?) : CacheResult()
}

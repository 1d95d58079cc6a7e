/*
 * Gives one process-wide entry point that forwards every read and the sync-status flow to a single
 * RemoteConfigSource set through setManager; any call made before that throws
 * IllegalStateException.
 */
package com.elvalia.remoteconfiglib

import kotlinx.coroutines.flow.Flow

object RemoteConfigFacade : RemoteConfigReader {

    private var manager: RemoteConfigSource? = null

    override fun getLong(key: String): Long = getManager().getLong(key)

    override fun <T> getObject(jsonKey: String, classType: Class<T>): T? = getManager().getObject(jsonKey, classType)

    override fun getString(key: String): String = getManager().getString(key)

    fun getSyncStatusFlow(): Flow<SyncStatus> = getManager().getSyncStatus()

    fun getManager(): RemoteConfigSource {
        return manager
            ?: throw IllegalStateException(
                "Did you forgot to add RemoteConfig.initialize() " +
                    "in your Application onCreate()."
            )
    }

    fun setManager(manager: RemoteConfigSource) {
        // Later calls are ignored, so the first manager set stays in use.
        if (this.manager == null) {
            this.manager = manager
        }
    }
}

/*
 * Defines the config source contract, which adds a sync-status flow to the reads, and a Builder
 * that gathers defaults and an optional error callback, then creates a RemoteConfigManagerImpl on
 * build.
 */
package com.elvalia.remoteconfiglib

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.flow.Flow

interface RemoteConfigSource : RemoteConfigReader {

    fun getSyncStatus(): Flow<SyncStatus>

    class Builder(private val context: Context) {

        private val defaults = DefaultsStore()
        private var settings: FirebaseRemoteConfigSettings? = null
        private var errorCallback: ErrorCallback? = null

        fun withDefaults(vararg values: Pair<String, Any>) = this.apply {
            this.defaults.putDefaults(*values)
        }

        // Each call creates a new manager that starts its own Firebase setup and shares this
        // builder's DefaultsStore.
        fun build(fetchType: FetchType): RemoteConfigSource = RemoteConfigManagerImpl(
            context = context,
            defaults = defaults,
            fetchType = fetchType,
            settings = settings,
            errorCallback = errorCallback
        )

        fun setErrorCallback(errorCallback: ErrorCallback): Builder = this.apply {
            this.errorCallback = errorCallback
        }
    }
}

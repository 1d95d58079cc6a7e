/*
 * Wraps FirebaseRemoteConfig: construction starts a background coroutine that applies settings and
 * defaults, fetches and activates values, and, for RealTime, listens for one live update. Progress
 * is published through a StateFlow that starts at PROCESSING and moves to COMPLETED, FAILED or
 * FIREBASE_NOT_SUPPORTED. Reads go straight to the Firebase instance and fall back to the
 * DefaultsStore values only when that call throws.
 */
package com.elvalia.remoteconfiglib

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class RemoteConfigManagerImpl(
    context: Context,
    private val defaults: DefaultsStore,
    private val fetchType: FetchType,
    private val errorCallback: ErrorCallback?,
    private val settings: FirebaseRemoteConfigSettings?
) : RemoteConfigSource {

    /**
     * SupervisorJob keeps a failing child from cancelling the scope, and the IO dispatcher runs
     * setup off the calling thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val defaultsProvider = DefaultsProviderDataSource(context, defaults, errorCallback)
    private val syncStatus = MutableStateFlow(SyncStatus.PROCESSING)

    init {
        scope.launch {
            try {
                with(FirebaseRemoteConfig.getInstance()) {
                    settings?.let { setConfigSettingsAsync(it) }
                    setDefaultsAsync(defaultsProvider.loadDefaults())
                    fetchAndActivate()
                        .addOnCompleteListener { task ->
                            updateStatusOnComplete(task)
                        }
                    // Declared before registering so that onUpdate can remove its own registration
                    // through the captured variable.
                    var updater: ConfigUpdateListenerRegistration? = null
                    if (fetchType is FetchType.RealTime) {
                        updater = addOnConfigUpdateListener(object : ConfigUpdateListener {
                            override fun onUpdate(configUpdate: ConfigUpdate) {
                                // Status returns to PROCESSING until the new activate() completes.
                                syncStatus.value = SyncStatus.PROCESSING
                                activate().addOnCompleteListener { task ->
                                    updateStatusOnComplete(task)
                                }
                                // Only the first real-time update is handled
                                updater?.remove()
                            }

                            override fun onError(error: FirebaseRemoteConfigException) {
                                errorCallback?.onError(error)
                            }
                        })
                    }
                }
            } catch (t: Throwable) {
                // Any throw during setup marks sync as unsupported; the error callback is
                // optional.
                syncStatus.value = SyncStatus.FIREBASE_NOT_SUPPORTED
                errorCallback?.onError(t)
            }
        }
    }

    /**
     * The default is used only when the Firebase call throws, and the result is cast to Long, so a
     * stored default for this key must be a Long.
     */
    override fun getLong(key: String): Long = runCatching {
        FirebaseRemoteConfig.getInstance().getLong(key)
    }.getOrDefault(
        defaults.values[key] ?: 0L
    ) as Long

    override fun getString(key: String): String = runCatching {
        FirebaseRemoteConfig.getInstance().getString(key)
    }.getOrDefault(
        defaults.values[key] ?: ""
    ) as String

    /**
     * A blank string, including the empty fallback, gives null; JSON that Gson cannot parse also
     * gives null rather than throwing.
     */
    override fun <T> getObject(jsonKey: String, classType: Class<T>): T? {
        val result = getString(jsonKey)
        return if (result.isBlank()) {
            null
        } else {
            runCatching {
                Gson().fromJson(result, classType)
            }.getOrNull()
        }
    }

    override fun getSyncStatus(): Flow<SyncStatus> = syncStatus

    private fun updateStatusOnComplete(task: Task<*>) {
        // Any task that is not successful, whether failed or cancelled, maps to FAILED.
        syncStatus.value = when {
            task.isSuccessful -> SyncStatus.COMPLETED
            else -> SyncStatus.FAILED
        }
    }
}

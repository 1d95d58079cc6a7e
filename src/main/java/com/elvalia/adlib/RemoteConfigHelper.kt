/*
 * Waits for the remote config sync to report COMPLETED, then copies the "inter_period" long into
 * the default shared preferences under the key "inter_inter". It then reads the "ad_config_v6"
 * object and passes it to onComplete when it is non-null. Collection starts as soon as the helper
 * is constructed, so context and onComplete are held by the running coroutine.
 */
package com.elvalia.adlib

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.elvalia.adlib.model.AdConfig
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.SyncStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RemoteConfigHelper(context: Context, onComplete: (AdConfig) -> Unit) {

    /**
     * SupervisorJob with no parent keeps one failed child from cancelling the scope, and
     * Dispatchers.Main makes onComplete run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob(null) + Dispatchers.Main)

    init {
        scope.launch {
            // collectLatest cancels an unfinished block when a newer status arrives, and every
            // COMPLETED emission repeats the save and the onComplete call.
            RemoteConfigFacade.getSyncStatusFlow().collectLatest { syncStatus ->
                when (syncStatus) {
                    SyncStatus.COMPLETED -> {
                        saveInterPeriod(
                            context,
                            RemoteConfigFacade.getLong("inter_period")
                        )
                        RemoteConfigFacade.getObject("ad_config_v6", AdConfig::class.java)?.let {
                            onComplete(it)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun saveInterPeriod(context: Context, value: Long) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context);
        val editor: SharedPreferences.Editor = preferences.edit();
        editor.putLong("inter_inter", value)
        // apply writes to disk asynchronously, so the call returns before the value is persisted.
        editor.apply()
    }
}

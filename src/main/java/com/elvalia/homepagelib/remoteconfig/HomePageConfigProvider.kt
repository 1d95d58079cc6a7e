/*
 * Builds the home page's HomePageData from a JSON config, trying the remote config value first,
 * then a copy cached in the "home_page" shared preferences, then a bundled asset. syncRemoteConfig
 * writes that cache after each completed remote sync, and only if the remote JSON parses, so
 * getHomePageConfig can fall back to it only after such a sync has succeeded. Both paths parse
 * through parseHomePageConfig.
 */
package com.elvalia.homepagelib.remoteconfig

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.elvalia.homepagelib.HomePageData
import com.elvalia.homepagelib.remoteconfig.model.HomePageRemoteConfig
import com.elvalia.homepagelib.remoteconfig.model.getButtonConfig
import com.elvalia.homepagelib.remoteconfig.model.getStoryDataList
import com.elvalia.homepagelib.remoteconfig.model.getTheme
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.SyncStatus
import kotlinx.coroutines.flow.collectLatest
import errorreporting.CrashLogger
import java.nio.charset.Charset

class HomePageConfigProvider(private val context: Context) {

    private val gson = Gson()
    private val sharedPreferences =
        context.getSharedPreferences(
            "home_page",
            Context.MODE_PRIVATE
        )

    // Tries the remote config first, then the cached copy, then the bundled asset.
    suspend fun getHomePageConfig(): HomePageData {
        // ifBlank maps an empty remote value to null, so it falls through to the cache.
        val remoteConfig = RemoteConfigFacade.getString(KEY_HOME_PAGE).ifBlank {
            null
        }
        // A source that is absent, fails to parse or lacks a button set yields null and passes to
        // the next source; if all three do, the trailing !! throws NullPointerException.
        return runCatching {
            remoteConfig?.let { parseHomePageConfig(it) }
        }.getOrNull() ?: sharedPreferences.getString("config", null).let { cachedConfig ->
            runCatching {
                cachedConfig?.let { parseHomePageConfig(it) }
            }.getOrNull()
        } ?: readConfigAsset().let { assetConfig ->
            runCatching {
                assetConfig?.let { parseHomePageConfig(it) }
            }.getOrNull()
        }!!
    }

    /**
     * Exceptions are reported to CrashLogger and turned into null here, so callers mostly see null
     * rather than a failure.
     */
    suspend fun parseHomePageConfig(rawConfig: String): HomePageData? = runCatching {
        // Gson returns null for empty input, and the !! turns that into a reported failure.
        val config = gson.fromJson(rawConfig, HomePageRemoteConfig::class.java)!!
        val mode = config.getTheme()
        val stories = config.getStoryDataList(context)
        val primaryButton = config.mainButtons?.getButtonConfig(context)
        val secondaryButton = config.bottomButtons?.getButtonConfig()
        // Both button sets are required; if either is missing the whole config is rejected.
        if (primaryButton != null && secondaryButton != null) {
            HomePageData(stories, primaryButton, secondaryButton, mode)
        } else {
            null
        }
    }.onFailure(CrashLogger::reportError).getOrNull()

    /**
     * Reads the whole asset with a single read sized by available(); any exception is reported and
     * gives null.
     */
    private fun readConfigAsset(): String? =
        try {
            context.assets.open("homepage_remote_config.json").let { stream ->
                val buffer = ByteArray(stream.available())
                stream.read(buffer)
                stream.close()
                String(buffer, Charset.forName("UTF-8"))
            }
        } catch (exception: Exception) {
            CrashLogger.reportError(exception)
            null
        }

    /**
     * Suspends while the status flow keeps emitting; a blank remote value leaves the existing
     * cache unchanged.
     */
    suspend fun syncRemoteConfig() {
        RemoteConfigFacade.getSyncStatusFlow().collectLatest { status ->
            when (status) {
                SyncStatus.COMPLETED -> {
                    RemoteConfigFacade.getString(KEY_HOME_PAGE).ifBlank {
                        null
                    }?.let { config ->
                        runCatching {
                            parseHomePageConfig(config)
                        }.onFailure(CrashLogger::reportError).getOrNull()?.let {
                            // Stores the raw JSON, which getHomePageConfig parses again when it
                            // falls back to the cache.
                            sharedPreferences.edit {
                                putString("config", config)
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    companion object {
        private const val KEY_HOME_PAGE = "KEY_HOME_PAGE"
    }
}

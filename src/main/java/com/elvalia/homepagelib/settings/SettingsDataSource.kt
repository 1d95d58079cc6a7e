package com.elvalia.homepagelib.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes [SettingsData] in one DataStore file (JSON through [SettingsSerializer]).
 */
class SettingsDataSource private constructor(private val dataStore: DataStore<SettingsData>) {

    /**
     * When the file is absent, DataStore emits the serializer's defaultValue.
     */
    fun settingsFlow(): Flow<SettingsData> = dataStore.data

    suspend fun saveSettings(settingsData: SettingsData) {
        // Replaces the whole stored value. To change one field, copy the current value first.
        dataStore.updateData { settingsData }
    }

    companion object {

        @Volatile
        private var instance: SettingsDataSource? = null

        /**
         * One DataStore may be active per file, so every caller shares one instance.
         */
        @Synchronized
        fun create(context: Context): SettingsDataSource = instance ?: SettingsDataSource(
            DataStoreFactory.create(SettingsSerializer()) {
                // The application context keeps the shared instance from holding an Activity.
                context.applicationContext.dataStoreFile("homepage_settings.json")
            }
        ).also { instance = it }
    }
}

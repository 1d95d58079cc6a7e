/*
 * Exposes the app's pro status as a Flow, which SettingsViewModel combines with settings.
 */
package com.elvalia.homepagelib.settings

import android.content.Context
import config.AppVersionProvider
import kotlinx.coroutines.flow.Flow

class SettingsProProvider(appContext: Context) {

    val proFlow: Flow<Boolean> = AppVersionProvider.isAppProAsFlow(appContext)
}

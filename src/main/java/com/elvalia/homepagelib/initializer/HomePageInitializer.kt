package com.elvalia.homepagelib.initializer

import android.content.Context
import com.elvalia.homepagelib.HomePageType
import com.elvalia.homepagelib.settings.SettingsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class HomePageInitializer private constructor(
    private val switchState: HomePageSwitchState,
    private val settingsDataSource: SettingsDataSource
) {

    companion object {

        // Set by initialize; while it is null every call below falls back to the old page.
        @Volatile
        private var instance: HomePageInitializer? = null

        /**
         * Starts the home page switch with the app's configuration: the new page's asset key, its
         * default type and whether the user may switch it in settings. The stored choice is
         * seeded with the default type once, so a user's switch survives later starts.
         */
        fun initialize(context: Context, switchState: HomePageSwitchState) {
            val settingsDataSource = SettingsDataSource.create(context)
            val defaultType = when (switchState) {
                is HomePageSwitchState.NewHomePage -> switchState.defaultType
                is HomePageSwitchState.NewHomePageWithTestGroups -> HomePageType.NEW
            }
            val switchable = (switchState as? HomePageSwitchState.NewHomePage)?.switchable ?: false
            runBlocking {
                val settings = settingsDataSource.settingsFlow().first()
                settingsDataSource.saveSettings(
                    settings.copy(
                        homePageType = if (settings.defaultHomePageType == null) defaultType else settings.homePageType,
                        defaultHomePageType = settings.defaultHomePageType ?: defaultType,
                        isSettingsVisible = switchable
                    )
                )
            }
            instance = HomePageInitializer(switchState, settingsDataSource)
        }

        val preferences: HomePageSwitchState?
            get() {
                return instance?.switchState
            }

        internal fun getHomePageTypeFlow(): Flow<HomePageType> {
            val initializer = instance ?: return flowOf(HomePageType.OLD)
            return initializer.settingsDataSource.settingsFlow().map { it.homePageType }
        }

        /**
         * True when the stored type differs from the configuration's default.
         */
        internal suspend fun isDefaultHomePageSwitchedByUser(): Boolean {
            val initializer = instance ?: return false
            val settings = initializer.settingsDataSource.settingsFlow().first()
            return settings.homePageType != settings.defaultHomePageType
        }

        suspend fun isHomePageSwitchable(): Boolean {
            val initializer = instance ?: return false
            return initializer.settingsDataSource.settingsFlow().first().isSettingsVisible
        }
    }
}

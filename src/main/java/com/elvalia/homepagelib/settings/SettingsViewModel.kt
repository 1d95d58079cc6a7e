/*
 * Keeps the settings screen state current by combining the stored settings flow with the pro
 * status flow and publishing each result through LiveData. Toggling the home-page style only saves
 * the changed settings, and the screen updates when the data source's flow emits them. The
 * companion initializer builds the view model from the application context.
 */
package com.elvalia.homepagelib.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.ViewModelInitializer
import config.AppVersionProvider
import com.elvalia.homepagelib.HomePageType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val settingsDataSource: SettingsDataSource,
    private val settingsProProvider: SettingsProProvider
) : ViewModel() {

    private val mutableViewState = MutableLiveData<SettingsFragmentViewState>()
    val viewState: LiveData<SettingsFragmentViewState> = mutableViewState

    init {
        viewModelScope.launch {
            // combine waits until both flows have emitted once, then pairs each new value with the
            // other flow's latest, so viewState stays empty until both have emitted.
            settingsDataSource.settingsFlow()
                .combine(settingsProProvider.proFlow) { settingsData, isUserPro ->
                    SettingsFragmentViewState(
                        settingsData = settingsData,
                        versionCode = AppVersionProvider.getInstance().versionCode,
                        isUserPro = isUserPro
                    )
                }.collectLatest {
                    mutableViewState.value = it
                }
        }
    }

    /**
     * Falls back to OLD before the first state arrives.
     */
    val homePageType: HomePageType get() = mutableViewState.value?.settingsData?.homePageType ?: HomePageType.OLD

    fun toggleHomePageType() {
        viewModelScope.launch {
            // Does nothing if no state has been published yet; for example, a stored NEW saves
            // OLD, and anything else saves NEW.
            mutableViewState.value?.let {
                val current = it.settingsData.homePageType
                val switched = if (current == HomePageType.NEW) HomePageType.OLD else HomePageType.NEW

                val newSettings = it.settingsData.copy(
                    homePageType = switched
                )

                settingsDataSource.saveSettings(newSettings)
            }
        }
    }

    companion object {

        val initializer = ViewModelInitializer(SettingsViewModel::class.java) {
            val applicationContext =
                get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY)!!.applicationContext
            SettingsViewModel(
                settingsDataSource = SettingsDataSource.create(applicationContext),
                settingsProProvider = SettingsProProvider(applicationContext)
            )
        }
    }
}

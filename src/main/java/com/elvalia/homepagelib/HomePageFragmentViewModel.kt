/*
 * Exposes the home page config and pro status as LiveData for the fragment. On creation it starts
 * a remote config sync and, in a separate coroutine, re-reads the config each time the pro status
 * flow emits. Both coroutines run in viewModelScope and are cancelled when the view model is
 * cleared. The factory builds it from the application context.
 */
package com.elvalia.homepagelib

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.ViewModelInitializer
import config.AppVersionProvider
import com.elvalia.homepagelib.remoteconfig.HomePageConfigProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomePageFragmentViewModel(
    private val appContext: Context,
    private val homePageConfigProvider: HomePageConfigProvider
) : ViewModel() {

    private val _homePageConfig = MutableLiveData<HomePageData>()
    val homePageConfig: LiveData<HomePageData> = _homePageConfig
    /**
     * Converting with viewModelScope's context ties the flow collection to this view model's
     * lifetime.
     */
    val isAppPro: LiveData<Boolean> =
        AppVersionProvider.isAppProAsFlow(appContext).asLiveData(viewModelScope.coroutineContext)

    init {
        viewModelScope.launch {
            homePageConfigProvider.syncRemoteConfig()
        }

        // Reload the home page config whenever the pro status changes
        viewModelScope.launch {
            // The emitted value is ignored, and the first emission also triggers a load.
            AppVersionProvider.isAppProAsFlow(appContext).collectLatest {
                _homePageConfig.value = homePageConfigProvider.getHomePageConfig()
            }
        }
    }

    companion object {
        val factory = ViewModelInitializer(
            clazz = HomePageFragmentViewModel::class.java
        ) {
            // The key is present when the provider is created from a fragment or activity;
            // otherwise the non-null assertion throws.
            val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!
            val context = application.applicationContext!!
            val remoteConfig = HomePageConfigProvider(context)
            HomePageFragmentViewModel(
                context,
                remoteConfig
            )
        }
    }
}

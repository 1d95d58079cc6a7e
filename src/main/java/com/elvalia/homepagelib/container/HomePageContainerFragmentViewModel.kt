/*
 * Exposes the current home page type as LiveData, fed by HomePageInitializer's type flow.
 * Collection starts in init on viewModelScope and so ends when the ViewModel is cleared.
 */
package com.elvalia.homepagelib.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.ViewModelInitializer
import com.elvalia.homepagelib.HomePageType
import com.elvalia.homepagelib.initializer.HomePageInitializer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal class HomePageContainerFragmentViewModel : ViewModel() {

    companion object {
        val initializer = ViewModelInitializer(HomePageContainerFragmentViewModel::class.java) {
            HomePageContainerFragmentViewModel()
        }
    }

    private val _homePageLiveData = MutableLiveData<HomePageType>()
    val homePageLiveData: LiveData<HomePageType> = _homePageLiveData

    /**
     * Null until the flow's first value has been collected.
     */
    val currentHomePageType: HomePageType?
        get() = homePageLiveData.value

    init {
        viewModelScope.launch {
            // Repeated settings emissions with an unchanged type are dropped. Without initialize,
            // the flow emits OLD once.
            HomePageInitializer.getHomePageTypeFlow().distinctUntilChanged().collectLatest {
                _homePageLiveData.value = it
            }
        }
    }
}

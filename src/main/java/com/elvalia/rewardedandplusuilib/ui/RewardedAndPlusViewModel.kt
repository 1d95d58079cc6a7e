/*
 * Holds the rewarded-and-plus view state in a StateFlow and offers setters that each replace one
 * field. Every update also writes a new random hashCode. The new state therefore almost always
 * differs from the old one, and StateFlow, which skips values equal to the current one, emits it
 * even when the field itself did not change.
 */
package com.elvalia.rewardedandplusuilib.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class RewardedAndPlusViewModel : ViewModel() {

    //region Public Fields
    private val mutableState = MutableStateFlow(
        RewardedAndPlusViewState.createDefault()
    )
    val state: StateFlow<RewardedAndPlusViewState> = mutableState.asStateFlow()
    //endregion

    //region Public Methods
    fun canShowAd(context: Context): Boolean {
        return mutableState.value.isAdEligible(context)
    }

    /**
     * Changes only hashCode, so collectors get the same data again.
     */
    fun notifyDataChanged() {
        // The update runs in viewModelScope, so a call made after the ViewModel is cleared has no
        // effect.
        viewModelScope.launch {
            // update reruns the lambda if another writer changed the value in between, so changes
            // from different setters are not lost.
            mutableState.update { oldViewState ->
                oldViewState.copy(
                    hashCode = UUID.randomUUID().hashCode()
                )
            }
        }
    }

    fun setModuleName(name: String) {
        viewModelScope.launch {
            mutableState.update { oldViewState ->
                oldViewState.copy(
                    moduleName = name,
                    hashCode = UUID.randomUUID().hashCode()
                )
            }
        }
    }

    fun setProItemCount(count: Int) {
        viewModelScope.launch {
            mutableState.update { oldViewState ->
                oldViewState.copy(
                    proItemCount = count,
                    hashCode = UUID.randomUUID().hashCode()
                )
            }
        }
    }

    fun setSelectedItemPremium(isSelectedItemPremium: Boolean) {
        viewModelScope.launch {
            mutableState.update { oldViewState ->
                oldViewState.copy(
                    isSelectedItemPremium = isSelectedItemPremium,
                    hashCode = UUID.randomUUID().hashCode(),
                )
            }
        }
    }
    //endregion

}

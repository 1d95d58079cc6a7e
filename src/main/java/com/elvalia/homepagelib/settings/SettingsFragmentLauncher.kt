/*
 * Opens SettingsFragment in a container and routes its results back to a caller through one fixed
 * request key and tag. showSettingsFragment swaps out whatever fragment occupies the container,
 * puts settings on the back stack, and then registers the result listener. Because a listener ends
 * with its lifecycle owner, observeExistingSettingsFragmentResult registers again only when a
 * fragment with the settings tag is still present, such as after activity recreation.
 */
package com.elvalia.homepagelib.settings

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

private const val SETTINGS_FRAGMENT_REQUEST_KEY = "SETTINGS_FRAGMENT_REQUEST_KEY"
private const val SETTINGS_FRAGMENT_TAG = "SETTINGS_FRAGMENT_TAG"

fun FragmentManager.observeSettingsFragmentResult(
    lifecycleOwner: LifecycleOwner,
    settingsFragmentResult: (SettingsFragmentResult) -> Unit
) {
    SettingsFragment.observeResult(
        SETTINGS_FRAGMENT_REQUEST_KEY,
        this,
        lifecycleOwner,
        settingsFragmentResult
    )
}

fun FragmentManager.observeExistingSettingsFragmentResult(
    lifecycleOwner: LifecycleOwner,
    settingsFragmentResult: (SettingsFragmentResult) -> Unit
) {
    val settingsFragment = findFragmentByTag(SETTINGS_FRAGMENT_TAG)
    if (settingsFragment != null) {
        observeSettingsFragmentResult(lifecycleOwner, settingsFragmentResult)
    }
}

fun FragmentManager.showSettingsFragment(
    lifecycleOwner: LifecycleOwner,
    @IdRes containerViewId: Int,
    settingsFragmentResult: (SettingsFragmentResult) -> Unit
) {
    val currentFragment = findFragmentById(containerViewId)
    // Removal and add share one back-stack transaction, so popping it restores the removed
    // fragment.
    beginTransaction().apply {
        currentFragment?.let {
            remove(it)
        }
        add(
            containerViewId,
            SettingsFragment.newInstance(
                SETTINGS_FRAGMENT_REQUEST_KEY
            ),
            SETTINGS_FRAGMENT_TAG
        )
        addToBackStack(SETTINGS_FRAGMENT_TAG)
        commit()
    }
    observeSettingsFragmentResult(lifecycleOwner, settingsFragmentResult)
}

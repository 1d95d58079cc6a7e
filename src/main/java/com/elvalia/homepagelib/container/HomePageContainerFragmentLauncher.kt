/*
 * Adds the home page container to a host's fragment manager and delivers its results to a
 * callback. The container posts on OBSERVE_KEY_HOME_PAGE_CONTAINER to this same manager, so the
 * listener set here receives those results, unwraps the parcelable and drops nulls. After the host
 * is recreated, the restore function re-attaches the callback to an existing container without
 * adding a new one.
 */
package com.elvalia.homepagelib.container

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.elvalia.homepagelib.container.HomePageContainerFragment.Companion.BUNDLE_KEY_HOME_PAGE_CONTAINER

/**
 * Lets the restore function find the container that launch added.
 */
private const val HOME_PAGE_CONTAINER_FRAGMENT_TAG = "HOME_PAGE_CONTAINER_FRAGMENT_TAG"

const val OBSERVE_KEY_HOME_PAGE_CONTAINER = "OBSERVE_KEY_HOME_PAGE_CONTAINER"

fun FragmentManager.launchHomePageContainerFragment(
    lifecycleOwner: LifecycleOwner,
    containerId: Int,
    containerFragmentResult: (HomePageContainerFragmentResult) -> Unit
) {
    beginTransaction().replace(
        containerId,
        HomePageContainerFragment.newInstance(),
        HOME_PAGE_CONTAINER_FRAGMENT_TAG
    ).commit()
    // The listener is tied to lifecycleOwner, so results are delivered only while it is at least
    // started, and the listener is removed when the owner is destroyed.
    observeHomePageContainerResult(
        lifecycleOwner
    ) { result ->
        if (result != null) {
            containerFragmentResult(result)
        }
    }
}

private fun FragmentManager.observeHomePageContainerResult(
    lifecycleOwner: LifecycleOwner,
    containerFragmentResult: (HomePageContainerFragmentResult?) -> Unit
) {
    setFragmentResultListener(
        OBSERVE_KEY_HOME_PAGE_CONTAINER,
        lifecycleOwner) { _, bundle ->
        containerFragmentResult(bundle.getParcelable(BUNDLE_KEY_HOME_PAGE_CONTAINER))
    }
}

fun FragmentManager.restoreHomePageContainerFragmentInstanceState(
    lifecycleOwner: LifecycleOwner,
    containerFragmentResult: (HomePageContainerFragmentResult) -> Unit
) {
    // When no tagged container exists, nothing is registered and the callback never runs.
    val container = findFragmentByTag(HOME_PAGE_CONTAINER_FRAGMENT_TAG)
    if (container != null) {
        observeHomePageContainerResult(
            lifecycleOwner
        ) { result ->
            if (result != null) {
                containerFragmentResult(result)
            }
        }
    }
}

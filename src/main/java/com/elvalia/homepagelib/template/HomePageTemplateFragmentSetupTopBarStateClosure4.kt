package com.elvalia.homepagelib.template

import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarState
import databinding.HomePageTemplateBinding

/**
 * Pushes each emitted top bar state into the top bar view of the binding.
 */
internal class HomePageTemplateFragmentSetupTopBarStateClosure4(
    private val binding: HomePageTemplateBinding
) : suspend (TopBarState) -> Unit {

    /**
     * Suspends only by signature; the body makes one plain view call, so it must run on the main
     * thread like any other view update.
     */
    override suspend fun invoke(topBarState: TopBarState) {
        binding.topBar.bindState(topBarState)
    }
}

package com.elvalia.homepagelib.template.internal

import com.elvalia.homepagelib.template.HomePageTemplate

/**
 * Handles each template received during setup:
 * - Container state loading for main layout
 * - TopBar state loading for navigation elements
 * - Widget items loading for content structure
 * - FloatingAction state loading for primary actions
 */
internal class HomePageTemplateFragmentViewModelSetupClosure1x1(
    private val viewModel: HomePageTemplateFragmentViewModel
) : suspend (HomePageTemplate) -> Unit {

    /**
     * Runs the four loads one after another in this order, container, top bar, widgets, floating
     * action, and each call is awaited before the next begins. If one of them throws, the loads
     * after it do not run for this template.
     */
    override suspend fun invoke(value: HomePageTemplate) {
        // Container state loading for main layout structure
        viewModel.loadContainerState(value.container)

        // TopBar state loading for navigation elements
        viewModel.loadTopBarState(value.topBar)

        // Widget items loading for content structure
        viewModel.loadWidgetItems(value)

        // FloatingAction state loading for primary actions
        viewModel.loadFloatingActionState(value.floatingAction)
    }
}

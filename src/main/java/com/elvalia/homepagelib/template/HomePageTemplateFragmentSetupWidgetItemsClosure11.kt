package com.elvalia.homepagelib.template

import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import databinding.HomePageTemplateBinding

/**
 * Pushes each emitted widget list into the widgets view of the binding.
 */
internal class HomePageTemplateFragmentSetupWidgetItemsClosure11(
    private val binding: HomePageTemplateBinding
) : suspend (List<HomeWidget>) -> Unit {

    /**
     * Suspends only by signature and must be invoked on the main thread, since it hands the list
     * straight to the widgets view.
     */
    override suspend fun invoke(list: List<HomeWidget>) {
        binding.widgets.setWidgets(list)
    }
}

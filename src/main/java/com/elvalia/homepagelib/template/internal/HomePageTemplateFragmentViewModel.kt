/*
 * Exposes the home page's container, top bar, floating action and widget state as flows read from
 * injected loaders, and hands work to those loaders on viewModelScope. Nothing starts until setup
 * is called, which builds the template from the request's asset key and passes each emitted
 * template to a collector object made with this view model. Each load method and onWidgetAction
 * starts its own coroutine that calls one loader. These methods return at once, and their work is
 * cancelled when the view model is cleared.
 */
package com.elvalia.homepagelib.template.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.ViewModelInitializer
import app.homepage.flow.ContainerState
import app.homepage.flow.TemplateEventChannel
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.HomePageTemplateFragmentRequest
import com.elvalia.homepagelib.template.internal.template.TemplateCreator
import com.elvalia.homepagelib.template.internal.ui.floatingaction.FloatingActionState
import com.elvalia.homepagelib.template.internal.ui.floatingaction.FloatingActionStateLoader
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarState
import com.elvalia.homepagelib.template.internal.ui.topbar.TopBarStateLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.PermissionState
import com.elvalia.homepagelib.template.internal.ui.widgets.WidgetsItemLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal class HomePageTemplateFragmentViewModel(
    internal val fragmentRequest: HomePageTemplateFragmentRequest,
    internal val templateCreator: TemplateCreator,
    internal val containerStateLoader: TemplateEventChannel,
    internal val topBarStateLoader: TopBarStateLoader,
    internal val widgetsItemLoader: WidgetsItemLoader,
    internal val floatingActionStateLoader: FloatingActionStateLoader
) : ViewModel() {

    val containerState: Flow<ContainerState> = containerStateLoader.events
    val topBarState: Flow<TopBarState> = topBarStateLoader.stateFlow
    val floatingActionState: Flow<FloatingActionState> = floatingActionStateLoader.state
    /**
     * flowOn moves only the upstream widget production onto the IO dispatcher; collectors still
     * receive items in their own context.
     */
    val widgetsItems: Flow<List<HomeWidget>> = widgetsItemLoader.widgets.flowOn(Dispatchers.IO)

    // Builds the template for the requested asset and collects it, keeping only the latest one.
    fun setup() {
        // With collectLatest, a newer template cancels the collector block still running for the
        // previous one. The whole collection stops when viewModelScope is cancelled.
        viewModelScope.launch {
            templateCreator
                .createTemplate(fragmentRequest.assetKey)
                .collectLatest(HomePageTemplateFragmentViewModelSetupClosure1x1(this@HomePageTemplateFragmentViewModel))
        }
    }

    /**
     * Each call launches a separate coroutine, so calls made close together are not waited on one
     * after another and may overlap.
     */
    fun onWidgetAction(widgetsAction: PermissionState) {
        viewModelScope.launch {
            widgetsItemLoader.handleEvent(widgetsAction)
        }
    }

    internal fun loadTopBarState(topbar: HomePageTemplate.HomePageTemplateTopBar) {
        viewModelScope.launch {
            topBarStateLoader.load(topbar)
        }
    }

    /**
     * A null action is passed to the loader unchanged.
     */
    internal fun loadFloatingActionState(action: HomePageTemplate.HomePageTemplateFloatingAction?) {
        viewModelScope.launch {
            floatingActionStateLoader.load(action)
        }
    }

    internal fun loadWidgetItems(widgetList: HomePageTemplate) {
        viewModelScope.launch {
            widgetsItemLoader.loadHomePage(widgetList)
        }
    }

    internal fun loadContainerState(container: HomePageTemplate.HomePageTemplateContainer) {
        viewModelScope.launch {
            containerStateLoader.publishTemplate(container)
        }
    }

    companion object {
        /**
         * The returned initializer creates the view model with this one request and can be passed
         * to a ViewModel factory.
         */
        fun factory(fragmentRequest: HomePageTemplateFragmentRequest): ViewModelInitializer<HomePageTemplateFragmentViewModel> =
            ViewModelInitializer(
                HomePageTemplateFragmentViewModel::class.java,
                HomePageTemplateFragmentViewModelCompanionInitializerClosure(fragmentRequest)
            )
    }
}

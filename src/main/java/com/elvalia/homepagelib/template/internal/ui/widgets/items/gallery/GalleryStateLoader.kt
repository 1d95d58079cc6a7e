/*
 * Keeps one home-page gallery widget in a replaying shared flow and fills it page by page from the
 * gallery controller. loadInitialState emits the starting widget, which holds only the
 * native-gallery entry in a Loading state; every later step reads the latest replayed widget from
 * that flow. loadWidgetContent and Idle actions call loadNext, which appends pages of up to 50
 * media items. A permission result resets paging and bumps a generation counter, so pages
 * requested before the reset are dropped.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery

import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.data.controller.MediaPageRequest
import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.PermissionState
import common.state.WidgetIdGenerator
import gallery.media.GalleryMediaItemData
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import permission.GalleryPermissionTracker

internal class GalleryStateLoader(
    private val widgetIdGenerator: WidgetIdGenerator,
    private val galleryController: GalleryController,
    private val permissionStateDataSource: GalleryPermissionTracker
) {

    /**
     * The representative gallery widget state within app.
     */
    private val mutableState = MutableSharedFlow<HomeWidget.GalleryWidget>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The representative gallery widget state within app.
     */
    val state: Flow<HomeWidget.GalleryWidget> = mutableState.asSharedFlow()

    /**
     * The current page of the gallery.
     */
    private var page = -1

    /**
     * Bumped whenever paging restarts, so page requests started before that are discarded.
     */
    @Volatile
    private var loadGeneration = 0

    /**
     * Handles actions of permission state.
     */
    suspend fun handleAction(action: PermissionState.Result) = when (action) {
        is PermissionState.Result.Idle -> handleLoadMoreAction(action)
        is PermissionState.Result.PermissionResult -> handlePermissionResultAction(action)
    }

    /**
     * Handles load more action.
     */
    private suspend fun handleLoadMoreAction(action: PermissionState.Result.Idle) {
        // Idle is treated as a request for more items; it does nothing once a Success state
        // reports no next page.
        loadNext()
    }

    /**
     * Handles permission result action.
     */
    private suspend fun handlePermissionResultAction(action: PermissionState.Result.PermissionResult) {
        // The tracker is updated first because createGalleryWidgetState below reads
        // getPermissionState, so the reset widget carries the new permission.
        permissionStateDataSource.updatePermission(
            action.storagePermissionState,
            action.isPermanentlyDenied
        )

        // firstOrNull returns the replayed latest widget; if loadInitialState has not emitted yet,
        // it suspends until a widget arrives.
        val updatedGalleryWidget = mutableState.firstOrNull() ?: return

        // A page request still in flight was made under the old permission state, so its result
        // is discarded and paging restarts below.
        if (updatedGalleryWidget.state is GalleryState.Loading) {
            // The generation is read again in loadNext after its request returns, so a suspended
            // page load sees the change and drops its result.
            loadGeneration += 1
        }

        // Reset to -1 so the loadNext call at the end increments it to 0 and paging starts from
        // the first page again.
        page = -1

        // The reset keeps the placeholder and colors but drops all loaded media, leaving only the
        // native gallery entry.
        mutableState.emit(
            updatedGalleryWidget.copy(
                state = createGalleryWidgetState(
                    placeHolderDrawable = updatedGalleryWidget.state.placeHolderDrawable,
                    backgroundColor = updatedGalleryWidget.state.backgroundColor,
                    permissionTitleColor = updatedGalleryWidget.state.permissionTitleColor
                )
            )
        )

        loadNext()
    }

    /**
     * Loads the initial state of the gallery.
     */
    suspend fun loadInitialState(galleryTemplate: HomePageTemplate.HomePageTemplateGallery?): HomeWidget.GalleryWidget? {
        // Without a template nothing is emitted, so state stays empty and later loads keep waiting
        // for a widget.
        if (galleryTemplate == null) {
            return null
        }

        val widget = HomeWidget.GalleryWidget(
            widgetId = widgetIdGenerator.generate(),
            enabled = true,
            state = createGalleryWidgetState(
                placeHolderDrawable = galleryTemplate.placeHolderDrawable,
                backgroundColor = galleryTemplate.backgroundColor,
                permissionTitleColor = galleryTemplate.permissionTitleColor
            )
        )

        // Emitting makes this widget the replayed value that loadNext and permission handling
        // read.
        mutableState.emit(widget)

        return widget
    }

    /**
     * Loads the next page of the gallery.
     */
    private suspend fun loadNext() {
        val currentWidget = mutableState.firstOrNull() ?: return

        // Only a finished Success with hasNextPage false stops loading; Loading states, including
        // the initial one, go on to request a page.
        if (currentWidget.state is GalleryState.Success && !currentWidget.state.hasNextPage) {
            return
        }

        // While a page loads, hasNextPage is shown as false and the items already loaded stay
        // visible.
        mutableState.emit(
            currentWidget.copy(
                state = GalleryState.Loading(
                    galleryItems = currentWidget.state.galleryItems,
                    hasNextPage = false,
                    permissionState = currentWidget.state.permissionState,
                    placeHolderDrawable = currentWidget.state.placeHolderDrawable,
                    backgroundColor = currentWidget.state.backgroundColor,
                    permissionTitleColor = currentWidget.state.permissionTitleColor
                )
            )
        )

        // On the first call page goes from -1 to 0, so pageIndex 0 is requested.
        page += 1
        // The generation is captured before suspending so a permission reset during the request
        // can be detected afterwards.
        val requestGeneration = loadGeneration

        val pageRequest = MediaPageRequest(
            pageIndex = page,
            loadCount = 50,
            folderName = null
        )

        val items = galleryController.getMediaItems(pageRequest)
            .map {
                it.mapToGalleryItem(placeHolderDrawable = currentWidget.state.placeHolderDrawable)
            }.toMutableList()

        if (requestGeneration != loadGeneration) {
            return
        }

        // New items are appended to the snapshot read at the start of this call, after the native
        // gallery entry and earlier pages.
        val updatedGalleryWidget = currentWidget.copy(
            state = GalleryState.Success(
                galleryItems = currentWidget.state.galleryItems.toMutableList().apply {
                    addAll(items)
                },
                hasNextPage = items.size >= 50,
                permissionState = currentWidget.state.permissionState,
                placeHolderDrawable = currentWidget.state.placeHolderDrawable,
                backgroundColor = currentWidget.state.backgroundColor,
                permissionTitleColor = currentWidget.state.permissionTitleColor
            )
        )

        mutableState.emit(updatedGalleryWidget)
    }

    /**
     * Loads the widget content.
     */
    internal suspend fun loadWidgetContent(widget: HomeWidget.GalleryWidget): Flow<HomeWidget.GalleryWidget> {
        // The caller gets the flow back only after this first page load finishes or is discarded.
        loadNext()
        return state
    }

    private fun createNativeGalleryItems(placeHolderDrawable: Int): List<GalleryState.GalleryItem> {
        // One entry whose id and deeplink are both the native gallery deep link URI; it always
        // leads the item list.
        return listOf(
            GalleryState.GalleryItem.NativeGalleryItem(
                id = DeepLinks.NATIVE_GALLERY.uri,
                deeplink = DeepLinks.NATIVE_GALLERY.uri,
                placeHolderDrawable = placeHolderDrawable
            )
        )
    }

    private fun createGalleryWidgetState(
        placeHolderDrawable: Int,
        backgroundColor: Int,
        permissionTitleColor: Int
    ) = GalleryState.Loading(
        galleryItems = createNativeGalleryItems(placeHolderDrawable),
        hasNextPage = true,
        permissionState = permissionStateDataSource.getPermissionState(),
        placeHolderDrawable = placeHolderDrawable,
        backgroundColor = backgroundColor,
        permissionTitleColor = permissionTitleColor
    )

    /**
     * The media id is turned into a string for the item id, and the media URI is passed through
     * unchanged.
     */
    private fun GalleryMediaItemData.mapToGalleryItem(placeHolderDrawable: Int): GalleryState.GalleryItem.MediaItem {
        return GalleryState.GalleryItem.MediaItem(
            id = galleryMediaItem.id.toString(),
            uri = galleryMediaItem.mediaUri,
            placeHolderDrawable = placeHolderDrawable
        )
    }
}

/*
 * Feeds Paging with gallery media by asking the controller for one page at a time, keyed by a
 * zero-based page index. Each load builds a MediaPageRequest from the key, the fixed page size and
 * the optional folder name. Paging only moves forward, and an empty page ends it. A refresh
 * restarts near the page that was on screen.
 */
package com.elvalia.gallerylib.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.data.controller.MediaPageRequest
import gallery.media.GalleryMediaItemData

class GalleryPagingSource(
    private val controller: GalleryController,
    private val folderName: String?,
    private val pageSize: Int
) : PagingSource<Int, GalleryMediaItemData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryMediaItemData> {
        return try {
            // A null key means the initial load, which starts at page 0.
            val position = params.key ?: 0
            val items = controller.getMediaItems(
                MediaPageRequest(
                    pageIndex = position,
                    loadCount = pageSize,
                    folderName = folderName
                )
            )
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = if (items.isNotEmpty()) position + 1 else null
            )
        } catch (e: Exception) {
            // An exception from the controller becomes an error result rather than propagating out
            // of load.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GalleryMediaItemData>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            // Picks a key near the anchor page: with nextKey 3 it returns 2, with only prevKey 3
            // it returns 2; null restarts from page 0.
            anchorPage?.nextKey?.minus(1) ?: anchorPage?.prevKey?.minus(1)
        }
    }
}

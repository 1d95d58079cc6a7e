/*
 * Requests the next page for a list laid out by a LinearLayoutManager: on each scroll event it
 * checks whether the end of the list is reached and, unless a load is running or no pages remain,
 * calls loadMore, whose behavior subclasses supply along with both guards.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.gallery

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // Example: 5 visible children from position 15 of 20 items gives 20 >= 20, so it loads; a
        // first position of -1 means nothing is laid out and is skipped.
        if (!recyclerView.isComputingLayout && !isLoadingMore() && !isLastPage() &&
            visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
            firstVisibleItemPosition >= 0
        ) {
            loadMore()
        }
    }

    abstract fun loadMore()

    /**
     * onScrolled fires repeatedly while scrolling, so this must turn true once loadMore starts or
     * the same page is requested again.
     */
    abstract fun isLoadingMore(): Boolean

    abstract fun isLastPage(): Boolean
}

// Stand-in for androidx.paging.PagingDataAdapter (paging-runtime, not served by Maven Central): a RecyclerView adapter
// over the pages of a PagingData; submitData shows the first page (diffed against the shown list) and loads the next
// page whenever a row near the end is bound, until the last page or the next submitData.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.Channel

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()
    private var generation = 0
    private var hasMore = false
    private val loadMore = Channel<Unit>(Channel.CONFLATED)

    protected fun getItem(position: Int): T? {
        if (hasMore && position >= items.size - PREFETCH_DISTANCE) {
            loadMore.trySend(Unit)
        }
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size

    suspend fun submitData(pagingData: PagingData<T>) {
        val current = ++generation
        hasMore = true
        var index = 0
        try {
            while (true) {
                val page = pagingData.page(index) ?: break
                if (current != generation) return
                if (index == 0) {
                    showFirstPage(page)
                } else if (page.isNotEmpty()) {
                    val start = items.size
                    items = items + page
                    notifyItemRangeInserted(start, page.size)
                }
                index++
                // With enough rows to scroll, the next page waits for a bind near the end.
                if (items.size > PREFETCH_DISTANCE) loadMore.receive()
            }
            if (index == 0 && current == generation) showFirstPage(emptyList())
        } finally {
            if (current == generation) hasMore = false
        }
    }

    private fun showFirstPage(page: List<T>) {
        val old = items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = page.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areItemsTheSame(old[oldItemPosition], page[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areContentsTheSame(old[oldItemPosition], page[newItemPosition])
        })
        items = page
        diff.dispatchUpdatesTo(this)
    }

    private companion object {
        const val PREFETCH_DISTANCE = 8
    }
}

// Stand-in for androidx.paging.PagingData, Pager and the PagingData transforms (paging-common, not served by Maven
// Central): a PagingData reads its pages by index on demand; Pager's pages come from one PagingSource, loaded in key
// order and kept, so reading a page again (after map/filter or a new collector) does not load it twice.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PagingData<T : Any> internal constructor(
    /** The page at an index, or null past the last page. */
    internal val page: suspend (Int) -> List<T>?
)

/**
 * Loads pages one after the other through [next] (null: no more pages) and keeps them.
 */
internal class PageCache<T : Any>(private val next: suspend (Int) -> List<T>?) {
    private val pages = mutableListOf<List<T>>()
    private var ended = false
    private val mutex = Mutex()

    suspend fun page(index: Int): List<T>? = mutex.withLock {
        while (pages.size <= index && !ended) {
            val loaded = next(pages.size)
            if (loaded == null) ended = true else pages.add(loaded)
        }
        pages.getOrNull(index)
    }
}

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow {
        val source = pagingSourceFactory()
        var nextKey: Key? = initialKey
        var lastPage = false
        val cache = PageCache<Value> { index ->
            if (lastPage) return@PageCache null
            val params = if (index == 0) {
                PagingSource.LoadParams.Refresh(initialKey, config.pageSize)
            } else {
                PagingSource.LoadParams.Append(nextKey!!, config.pageSize)
            }
            when (val result = source.load(params)) {
                is PagingSource.LoadResult.Page -> {
                    nextKey = result.nextKey
                    lastPage = result.nextKey == null
                    result.data
                }
                // A failed load ends the list.
                is PagingSource.LoadResult.Error -> null
            }
        }
        emit(PagingData(cache::page))
    }
}

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData { index -> page(index)?.map { transform(it) } }

fun <T : Any> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> =
    PagingData { index -> page(index)?.filter { predicate(it) } }

/**
 * Keeps each PagingData's pages (as transformed so far) and the latest PagingData in [scope], so later collectors and
 * later transforms read them without loading again.
 */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    map { data -> PagingData(PageCache(data.page)::page) }
        .shareIn(scope, SharingStarted.Lazily, replay = 1)

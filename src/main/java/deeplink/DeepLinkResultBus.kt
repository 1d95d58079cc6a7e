package deeplink

import com.elvalia.deeplinklib.model.DeepLinkResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries deep-link results that screens post (a story's "try now") to whoever listens.
 */
object DeepLinkResultBus {
    private val results = MutableSharedFlow<DeepLinkResult>(extraBufferCapacity = 8)
    val deepLinkResults: SharedFlow<DeepLinkResult> = results

    fun postDeepLinkResult(deepLinkResult: DeepLinkResult) {
        results.tryEmit(deepLinkResult)
    }
}

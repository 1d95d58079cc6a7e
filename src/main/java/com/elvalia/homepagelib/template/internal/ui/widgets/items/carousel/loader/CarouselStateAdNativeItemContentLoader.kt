/*
 * Turns one carousel item into a flow of copies that follow native ad content and the pro purchase
 * status. The flow first emits the item with its ad hidden, then emits one copy for each combined
 * update of the ad flow and the pro flow.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.loader

import android.content.Context
import cc.InAppPurchaseStore
import com.elvalia.adlib.AdLib
import com.elvalia.adlib.formats.nativead.NativeAdContent
import com.elvalia.homepagelib.template.internal.ui.widgets.items.carousel.CarouselState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class CarouselStateAdNativeItemContentLoader(
    private val appContext: Context
) {

    suspend fun loadItem(item: CarouselState.Loaded.Item): Flow<CarouselState.Loaded.Item> {
        return flow {
            // emit the item with the ad hidden before any ad content arrives
            emit(item.copy(isAdVisible = false))

            // flowOn moves only the ad flow's upstream work onto the main dispatcher.
            val adContentFlow = AdLib.nativeAdContent().flowOn(Dispatchers.Main)
            val isProFlow = InAppPurchaseStore
                .isAppProAsFlow(appContext.applicationContext)

            // combine waits until both flows have emitted once, then emits again whenever either
            // one updates. For example, isPro = false with LoadedContent gives isAdVisible = true,
            // while isPro = true hides the ad even when content is loaded.
            emitAll(
                adContentFlow.combine(isProFlow) { adContent, isPro ->
                    item.copy(
                        isAdVisible = !isPro && adContent is NativeAdContent.LoadedContent,
                        adContent = adContent
                    )
                }
            )
        }
    }
}

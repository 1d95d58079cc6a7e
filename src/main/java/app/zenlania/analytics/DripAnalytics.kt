package app.zenlania.analytics

import com.elvalia.rewardedandplusuilib.ad.RewardManager
import net.elvalia.analyticslib.eventbox.Event

object DripAnalytics {

    /**
     * Builds drip be selected event.
     * @param dripId - drip id.
     * */
    fun dripClickEvent(dripId: String): Event {
        // Click events carry only the item id; the save events below also record the reward state.
        return Event.EventBuilder("new_drip_click")
            .addDataItem("item_id" to dripId)
            .build()
    }

    /**
     * Builds background of drip be selected event.
     * @param dripBackgroundId - background id
     */
    fun dripBackgroundClickEvent(dripBackgroundId: String): Event {
        return Event.EventBuilder("new_drip_bg_click")
            .addDataItem("item_id" to dripBackgroundId)
            .build()
    }

    /**
     * Builds color drip be selected event.
     * @param dripColorId - color id
     */
    fun dripColorClickEvent(dripColorId: String): Event {
        return Event.EventBuilder("new_drip_color_click")
            .addDataItem("item_id" to dripColorId)
            .build()
    }

    /**
     * Builds saving color drip event.
     * @param colorId - color id
     */
    fun dripColorSaveEvent(colorId: String): Event {
        // Reward state is read when the event is built, so it reflects the state at save time, not
        // at click time.
        return Event
            .EventBuilder("new_drip_color_save")
            .addDataItem("item_id" to colorId)
            .addDataItem("is_rewarded" to RewardManager.isRewarded("imagedriplib"))
            .build()
    }

    /**
     * Builds saving background drip event.
     * @param dripBackgroundId - background id.
     */
    fun dripBackgroundSaveEvent(dripBackgroundId: String): Event {
        return Event
            .EventBuilder("new_drip_bg_save")
            .addDataItem("item_id" to dripBackgroundId)
            .addDataItem("is_rewarded" to RewardManager.isRewarded("imagedriplib"))
            .build()
    }

    /**
     * Builds saving whole drip event.
     * @param dripId - drip id.
     */
    fun dripSaveEvent(dripId: String): Event {
        return Event
            .EventBuilder("new_drip_save")
            .addDataItem("item_id" to dripId)
            .addDataItem("is_rewarded" to RewardManager.isRewarded("imagedriplib"))
            .build()
    }

}

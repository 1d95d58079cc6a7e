/*
 * Builds a "magic_save" event with the item id and whether RewardManager reports "magiclib" as
 * rewarded, then sends it through EventBox.
 */
package magic

import com.elvalia.rewardedandplusuilib.ad.RewardManager
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox

object MagicSaveTracker {
    fun trackSave(magicId: String) {
        val event = Event.EventBuilder(eventName = "magic_save")
            .addDataItem("item_id" to magicId)
            .addDataItem("is_rewarded" to RewardManager.isRewarded("magiclib"))
            .build()

        EventBox.sendEventRequest(event)
    }
}

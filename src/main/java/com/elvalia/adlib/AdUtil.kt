package com.elvalia.adlib

import android.content.Context
import net.elvalia.analyticslib.eventbox.EventBox
import java.util.Calendar

/**
 * The banner's helpers: the day test's groups (each group has its own two highest ad units for
 * each day of the week) and its impression and load events.
 */
object AdUtil {

    /**
     * value is the group's stored number. 0 (NOT_SET) means no group was assigned.
     */
    enum class AdMobDayGroup(val value: Int) {
        NOT_SET(0),
        GROUP_A(1),
        GROUP_B(2),
        GROUP_C(3);

        companion object {
            @JvmStatic
            fun fromValue(value: Int): AdMobDayGroup = values().firstOrNull { it.value == value } ?: NOT_SET
        }
    }

    /**
     * The day of the week (0 = Sunday ... 6 = Saturday): the row of the group's ad units.
     */
    @JvmStatic
    fun getDayIndex(group: AdMobDayGroup): Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1

    /**
     * The parameter order differs from logAdLoaded: here responseId comes before loadTime.
     */
    @JvmStatic
    fun logImpression(context: Context?, adFormat: String, price: Float, screenName: String, unitIndex: Int, responseId: String, loadTime: Long) {
        EventBox.logEvent(
            "ad_impression",
            "ad_format" to adFormat, "price" to price, "screen" to screenName,
            "unit_index" to unitIndex, "response_id" to responseId, "load_time" to loadTime
        )
    }

    /**
     * Here loadTime comes before responseId, the reverse of logImpression.
     */
    @JvmStatic
    fun logAdLoaded(context: Context?, adFormat: String, price: Float, screenName: String, unitIndex: Int, loadTime: Long, responseId: String) {
        EventBox.logEvent(
            "ad_loaded",
            "ad_format" to adFormat, "price" to price, "screen" to screenName,
            "unit_index" to unitIndex, "load_time" to loadTime, "response_id" to responseId
        )
    }
}

package com.elvalia.adlib

import android.content.Context
import com.google.android.gms.ads.AdValue
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Ad revenue events: each paid event of an ad with its format, unit, response and value.
 */
object AdAnalytics {
    fun logPaidEvent(
        context: Context,
        adFormatName: String,
        adUnitName: String,
        responseInfoMapped: Array<Pair<String, Any?>>,
        adValue: AdValue
    ) {
        // The response parameters come after the fixed ones. value_micros is millionths of the
        // currency unit, so 1500 is 0.0015.
        EventBox.logEvent(
            "ad_paid_event",
            "ad_format" to adFormatName,
            "ad_unit" to adUnitName,
            "value_micros" to adValue.valueMicros,
            "currency" to adValue.currencyCode,
            "precision" to adValue.precisionType,
            *responseInfoMapped
        )
    }
}

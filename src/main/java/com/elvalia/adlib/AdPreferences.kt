/*
 * Singleton sharing ad state across the app: a string map, an on/off flag, a stored period.
 */
package com.elvalia.adlib

import android.content.Context
import android.preference.PreferenceManager

object AdPreferences {

    val cache = HashMap<String, String>()

    var enabled = true
    /**
     * Returns the stored long, or 5 when the key is absent.
     */
    fun getInterPeriod(context: Context) = PreferenceManager.getDefaultSharedPreferences(context).getLong("inter_inter", 5)
}

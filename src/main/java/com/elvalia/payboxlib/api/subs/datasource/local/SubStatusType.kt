/*
 * Gives each sub-status a Double code that getType returns: STANDARD is 0.0 and TRIAL is 0.1.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

@Serializable
enum class SubStatusType constructor(private val type: Double) {
    STANDARD(0.0),
    TRIAL(0.1);

    fun getType(): Double {
        return this.type
    }
}

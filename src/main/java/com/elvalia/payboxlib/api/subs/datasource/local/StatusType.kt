/*
 * Lists subscription statuses, each with an integer code from 3 down to -8; UNKNOWN at 0 sits
 * between the positive and negative codes.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

@Serializable
enum class StatusType constructor(private val type: Int) {

    ACTIVE_AUTO_REN_ON(3),

    ACTIVE_AUTO_REN_OFF(2),

    IN_GRACE(1),

    UNKNOWN(0),

    EXPIRED_IN_RETRY(-1),

    EXPIRED_FROM_BILLING(-2),

    FAIL_TO_ACCEPT_INCREASE(-3),

    PROD_NOT_AVAILABLE(-4),

    EXP_VOLUNTARILY(-5),

    UPGRADED(-6),

    ISSUE_REFUND(-7),

    OTHER_REFUND(-8);

    /**
     * Returns the numeric code. kotlinx serialization encodes entries by name, not by this value.
     */
    fun getType(): Int {
        return this.type
    }
}

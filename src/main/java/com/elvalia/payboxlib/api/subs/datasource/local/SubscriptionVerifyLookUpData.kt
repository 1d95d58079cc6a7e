package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

/**
 * Which purchase tokens the server has verified.
 */
@Serializable
data class SubscriptionVerifyLookUpData(val verifyMap: Map<String, Boolean> = mapOf())

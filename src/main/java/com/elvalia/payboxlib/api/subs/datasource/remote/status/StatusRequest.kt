package com.elvalia.payboxlib.api.subs.datasource.remote.status

/**
 * Which subscription purchase to ask the status of.
 */
data class StatusRequest(val productId: String?, val purchaseToken: String?)

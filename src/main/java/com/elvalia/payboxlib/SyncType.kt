package com.elvalia.payboxlib

/**
 * Which purchases a sync covers.
 */
enum class SyncType {
    IN_APP,
    SUBS,
    /**
     * ALL covers in-app products and subscriptions together.
     */
    ALL
}

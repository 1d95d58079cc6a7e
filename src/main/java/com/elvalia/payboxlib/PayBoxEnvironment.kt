package com.elvalia.payboxlib

/**
 * Which verification server PayBox talks to; both reach the server the setting paybox.server.url names.
 */
enum class PayBoxEnvironment {
    /**
     * The builder uses this when no environment is set.
     */
    PRODUCTION,
    STAGING
}

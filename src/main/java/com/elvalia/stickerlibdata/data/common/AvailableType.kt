package com.elvalia.stickerlibdata.data.common

/**
 * How a sticker market pack may be had: free, with a rewarded ad, or with the pro version.
 */
enum class AvailableType {
    FREE,
    REWARDED,
    PRO
}

package jm

import app.resources2.StickerConfig

/**
 * Whether sticker content made for the given app types may be shown in this app (its configured
 * app types).
 */
class AppTypeChecker private constructor() {

    fun isAllowed(availableAppTypes: List<String>?): Boolean {
        // A null or empty list means no restriction, so the content is allowed in every app.
        if (availableAppTypes.isNullOrEmpty()) return true
        // Allowed when the name of any configured app type is in the list.
        return StickerConfig.configuration.appTypeList.any { availableAppTypes.contains(it.typeName) }
    }

    companion object {
        val instance = AppTypeChecker()
    }
}

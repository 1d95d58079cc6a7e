package keyboard.sticker.notification.model

/**
 * The "sticker_keyboard_data" of a push: which cached sticker keyboard data to clear. Each flag may
 * be missing (null).
 */
data class StickerKeyboardClearData(
    val serviceData: Boolean?,
    val allData: Boolean?,
    val collectionIds: List<Double>?,
    val silentDataSync: Boolean?
)

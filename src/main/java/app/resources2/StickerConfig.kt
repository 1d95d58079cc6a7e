/*
 * Holds process-wide sticker settings: a replaceable configuration of enabled app types, video and
 * photo by default, and fixed primary-category request parameters.
 */
package app.resources2

import com.elvalia.stickerlibdata.data.AppType

object StickerConfig {
    data class Configuration(
        val appTypeList: List<AppType>
    )

    @JvmStatic
    var configuration = Configuration(
        listOf(AppType.VIDEO, AppType.PHOTO)
    )

    fun getPrimaryCategoryParams() = arrayOf(
        "primary_category_id" to "1"
    )
}

/*
 * Pairs a sticker category with a flag that maps to VISIBLE when true and GONE otherwise.
 */
package sticker.keyboard

import android.view.View
import com.elvalia.stickerlibdata.data.StickerCategory

data class StickerKeyboardCategoryTabItem(
  val stickerCategory: StickerCategory,
  val hasNewCollection: Boolean
) {
  val visibility: Int
    get() = if (hasNewCollection) View.VISIBLE else View.GONE
}

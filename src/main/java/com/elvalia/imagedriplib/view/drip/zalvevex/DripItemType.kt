package com.elvalia.imagedriplib.view.drip.zalvevex

/**
 * A drip's place in the list: the first, one in the middle, or the last.
 */
enum class DripItemType {
    START,
    CENTER,
    END
}

package com.elvalia.croppylib.inputview

/**
 * Which side of the crop size the user types.
 */
enum class SizeInputViewType {
    /**
     * WIDTH has ordinal 0 and HEIGHT 1, as declared here.
     */
    WIDTH, HEIGHT
}

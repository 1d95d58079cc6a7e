package com.elvalia.aspectratiorecyclerviewlib.aspectratio.model

/**
 * The crop shapes the aspect-ratio list offers; width and height give the ratio, and ASPECT_FREE
 * (0 by 0) keeps no ratio.
 */
enum class AspectRatio(val widthRatio: Float, val heightRatio: Float, val label: String) {
    /**
     * Width and height are 0 by 0, and ratio() returns NaN for this entry without dividing.
     */
    ASPECT_FREE(0f, 0f, "Free"),
    ASPECT_INS_1_1(1f, 1f, "1:1"),
    ASPECT_INS_4_5(4f, 5f, "4:5"),
    /**
     * Story has the same 9:16 ratio as ASPECT_9_16, so comparing ratio values cannot tell them
     * apart.
     */
    ASPECT_INS_STORY(9f, 16f, "Story"),
    ASPECT_5_4(5f, 4f, "5:4"),
    ASPECT_3_4(3f, 4f, "3:4"),
    ASPECT_4_3(4f, 3f, "4:3"),
    ASPECT_2_3(2f, 3f, "2:3"),
    ASPECT_3_2(3f, 2f, "3:2"),
    ASPECT_9_16(9f, 16f, "9:16"),
    ASPECT_16_9(16f, 9f, "16:9");

    /**
     * Compared by entry, not by ratio, so only ASPECT_FREE is free.
     */
    fun isFree() = this == ASPECT_FREE

    /**
     * Width over height, or NaN for the free ratio.
     */
    fun ratio(): Float = if (isFree()) Float.NaN else widthRatio / heightRatio
}

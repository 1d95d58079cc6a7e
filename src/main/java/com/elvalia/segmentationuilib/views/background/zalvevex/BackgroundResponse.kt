package com.elvalia.segmentationuilib.views.background.zalvevex

import n9.c_2

/**
 * All fields have defaults, so a response missing keys still builds; categories stays null rather
 * than empty when absent.
 */
data class BackgroundResponse(
    @c_2("version") val version: Int = 0,
    @c_2("urlPrefix") val urlPrefix: String = "",
    @c_2("categories") var categories: List<BackgroundCategory>? = null
)

package com.elvalia.fontslib.model

/**
 * Who may use a font or a colour (the "pro" key of the catalogue).
 */
enum class AvailableType {
    /**
     * Gson maps "availableType" values to these names; FREE is FontItem's default.
     */
    FREE,
    PRO,
    REWARDED
}

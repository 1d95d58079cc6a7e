package com.elvalia.fontslib.model

/**
 * MAIN fonts are listed in the font panel from the start; MARKET fonts only once downloaded.
 */
enum class DisplayListType {
    /**
     * MAIN is FontItem's constructor default.
     */
    MAIN,
    MARKET
}

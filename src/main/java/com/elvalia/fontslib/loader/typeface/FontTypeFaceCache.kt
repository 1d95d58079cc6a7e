package com.elvalia.fontslib.loader.typeface

import android.graphics.Typeface
import java.util.Collections

/**
 * The typefaces loaded so far, by font id, shared by the font list and the market.
 */
class FontTypeFaceCache {

    private val typefaces: MutableMap<String, Typeface?> = Collections.synchronizedMap(HashMap())

    /**
     * A stored null makes contains true while get still returns null.
     */
    fun contains(fontId: String): Boolean = typefaces.containsKey(fontId)

    fun get(fontId: String): Typeface? = typefaces[fontId]

    fun put(fontId: String, typeface: Typeface?) {
        typefaces[fontId] = typeface
    }
}

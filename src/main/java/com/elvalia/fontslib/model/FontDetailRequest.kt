/*
 * Asks for one font's details by its fontId.
 */
package com.elvalia.fontslib.model

data class FontDetailRequest(val fontId: String)

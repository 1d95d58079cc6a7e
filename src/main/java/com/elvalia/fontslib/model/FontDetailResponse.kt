/*
 * The answer to a detail request; fontItem may be null.
 */
package com.elvalia.fontslib.model

data class FontDetailResponse(val fontItem: FontItem?)

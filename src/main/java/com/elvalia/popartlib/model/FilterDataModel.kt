package com.elvalia.popartlib.model

/**
 * One pop art filter: tile i of the result takes backgroundColors[i % size] behind the person and
 * foregroundColors[i % size] for the person's dark tones (colours as #RRGGBB).
 */
data class FilterDataModel(
    val id: String,
    val name: String,
    val iconUrl: String,
    val backgroundColors: List<String>,
    val foregroundColors: List<String>,
    val origin: Origin
)

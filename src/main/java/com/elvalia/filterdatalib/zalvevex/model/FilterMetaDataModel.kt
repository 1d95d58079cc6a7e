/*
 * Holds a filter's value range (minimum, default, maximum) and its FilterProgressDirection.
 */
package com.elvalia.filterdatalib.zalvevex.model

data class FilterMetaDataModel(
    val minValue: Float,
    val defaultValue: Float,
    val maxValue: Float,
    val direction: FilterProgressDirection
) {
    companion object {
        /**
         * Gives a zero-width range, all three values 0f, with BIDIRECTIONAL direction.
         */
        fun empty(): FilterMetaDataModel {
            return FilterMetaDataModel(
                minValue = 0f,
                defaultValue = 0f,
                maxValue = 0f,
                direction = FilterProgressDirection.BIDIRECTIONAL
            )
        }
    }
}

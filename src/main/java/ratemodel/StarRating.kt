package ratemodel

/**
 * The selected star, zero-based; -1 when none is selected.
 */
data class StarRating(val value: Int)

package app.image.size

/** Represents a width or height. */
sealed class Dimension {

    /**
     * Marks a side with no known size; it is never equal to any Px.
     */
    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }

    /**
     * Represents a dimension given in pixels.
     *
     * @param px Px of dimension (positive number)
     */
    class Px(val px: Int) : Dimension() {
        /**
         * Zero and negative values are rejected here, so every Px holds a positive pixel count.
         */
        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Px && px == other.px
        }

        /**
         * The pixel value itself is the hash, matching equals, which compares only px.
         */
        override fun hashCode(): Int = px
        override fun toString(): String = px.toString()
    }
}

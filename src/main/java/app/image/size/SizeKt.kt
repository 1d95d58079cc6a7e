package app.image.size

/**
 * Create a [Size] where [width] and [height] are defined and in pixels.
 */
fun fixedSize(width: Int, height: Int) = Size(px(width), px(height))

/** Return true if this [Size] equals [Size.UNDEFINED]. */
val Size.isUndefined: Boolean
    get() = this == Size.UNDEFINED

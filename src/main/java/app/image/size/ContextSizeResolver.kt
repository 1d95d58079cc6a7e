/*
 * Resolves a square size from the display: the larger of the pixel width and height goes through
 * px and is used for both sides, so 1080×2400 gives 2400 by 2400. Resolvers are equal when their
 * Contexts are equal.
 */
package app.image.size

import android.content.Context
import kotlin.math.max

class ContextSizeResolver(private val context: Context) :
    ImageSizeResolver {
    override suspend fun resolveSize(): Size {

        val metrics = context.resources.displayMetrics
        val dimension = px(max(metrics.widthPixels, metrics.heightPixels))

        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}

/*
 * Pairs a View with a padding-subtraction flag and gives the pair value equality: two resolvers
 * are equal when both the view and the flag match.
 */
package app.image.size

import android.view.View

/** A [ViewSizeSource] backed by [view]. */
class ViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeSource<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizeResolver<*> &&
                view == other.view &&
                subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // The 31-multiplier hash combines the same two fields that equals compares.
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}

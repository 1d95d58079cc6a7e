/*
 * Extension setters that derive a view's visibility from two other visibility values.
 */
package app.view.visibility

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

fun ViewGroup.setGroupVisibility(visible: Int, gone: Int) {
    // The group stays VISIBLE unless both values are GONE; for example, GONE with INVISIBLE still
    // gives VISIBLE.
    visibility = if (visible == View.GONE && gone == View.GONE)
        View.GONE else View.VISIBLE
}

// Shown only while neither of the given visibilities is VISIBLE.
fun AppCompatImageView.setImageVisibility(hasUrl: Int, hasResource: Int) {
    visibility = when {
        // In every other case the result is INVISIBLE, so the image keeps its layout space.
        hasUrl != View.VISIBLE && hasResource != View.VISIBLE -> View.VISIBLE
        else -> View.INVISIBLE
    }
}

/*
 * Shows the image only when both heights are nonzero; otherwise it is made INVISIBLE, which keeps
 * its layout space unlike GONE.
 */
package app.shape

import android.view.View
import androidx.appcompat.widget.AppCompatImageView

fun AppCompatImageView.updateVisibility(topCardHeight: Int, topImageHeight: Int) {
    visibility = if (topCardHeight != 0 && topImageHeight != 0) View.VISIBLE else View.INVISIBLE
}

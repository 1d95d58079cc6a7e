/*
 * Hides a view with INVISIBLE, which keeps its layout space, unlike GONE.
 */
package filter.util

import android.view.View

fun View.hide() {
    this.visibility = View.INVISIBLE
}

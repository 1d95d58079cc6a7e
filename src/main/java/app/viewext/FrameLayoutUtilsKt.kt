/*
 * Sets a FrameLayout's clickable and enabled flags together from one value.
 */
package app.viewext

import android.widget.FrameLayout

fun FrameLayout.setInteractive(interactive: Boolean) {
    isClickable = interactive
    isEnabled = interactive
}

package lib.editor.segmentation.util

import android.view.View

/**
 * Slides a panel up into view from below its place, and back down out of view (then gone).
 */
object SlideAnimationHelper {

    private const val DURATION = 300L

    fun show(view: View) {
        // The running slide is cancelled first. A cancelled hide does not run its end action, so
        // the panel is not made GONE.
        view.animate().cancel()
        view.visibility = View.VISIBLE
        // Starts one full height below its place. A view not yet laid out has height 0 and appears
        // without sliding.
        view.translationY = view.height.toFloat()
        view.animate().translationY(0f).setDuration(DURATION).start()
    }

    fun hide(view: View) {
        view.animate().cancel()
        view.animate().translationY(view.height.toFloat()).setDuration(DURATION)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }
}

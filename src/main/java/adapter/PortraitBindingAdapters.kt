package adapter

import android.view.View
import com.elvalia.portraitlib.PortraitViewStates

/**
 * The portrait editor's save and crop controls: usable once the person mask is in and nothing
 * is loading; dimmed otherwise.
 */
object PortraitBindingAdapters {

    /**
     * Both conditions must hold, so a loading image keeps the controls off even after the
     * background reaches SUCCESS.
     */
    private fun isEnabled(state: Int, backgroundState: Int) =
        state != PortraitViewStates.LOADING && backgroundState == PortraitViewStates.SUCCESS

    @JvmStatic
    fun bindImageState(view: View, state: Int, backgroundState: Int) {
        view.isEnabled = isEnabled(state, backgroundState)
        // Reads back isEnabled, so the alpha always matches it: 1 when enabled, 0.4 when dimmed.
        view.alpha = if (view.isEnabled) 1f else 0.4f
    }

    @JvmStatic
    fun bindLayoutState(view: View, state: Int, backgroundState: Int) {
        view.isEnabled = isEnabled(state, backgroundState)
        // Clickability follows isEnabled so taps are ignored while disabled; unlike
        // bindImageState, the alpha is left alone.
        view.isClickable = view.isEnabled
    }
}

/*
 * Tracks the last focused input view and its tag so that focus can later be put back on a view
 * with the same tag. onFocusChanged saves the tag and a weak reference to the view when focus is
 * gained, clears both when it is lost, and does nothing while isRestoring is set. The nested
 * listener's b() sets isRestoring, restoreFocus then requests focus on a view whose tag matches
 * and marks it pending, and a() ends the restore and drops the saved tag unless a restore was
 * pending.
 */
package app.div.focus

import android.view.View
import com.yandex.div.core.downloader.h_2
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivInputView
import java.lang.ref.WeakReference
import javax.inject.Inject

class DivFocusTracker @Inject constructor(div2View: Div2View) {

    companion object {
        /**
         * This sits in the companion object, so every tracker instance shares it, while lastTag
         * belongs to each instance; the weak reference does not keep the view alive.
         */
        private var lastFocusedView: WeakReference<View>? = null
    }

    private val focusListener = FocusListener()
    private var lastTag: Any? = null
    private var isRestoring = false

    init {
        div2View.J(focusListener)
    }

    fun onFocusChanged(tag: Any?, inputView: DivInputView, hasFocus: Boolean) {
        if (isRestoring) return
        if (hasFocus) {
            lastTag = tag
            lastFocusedView = WeakReference(inputView)
        } else if (!hasFocus) {
            lastTag = null
            lastFocusedView = null
        }
    }

    fun clearFocusedView() {
        val view = lastFocusedView?.get()
        view?.clearFocus()
    }

    fun restoreFocus(view: View) {
        if (view.tag != null && view.tag == lastTag && isRestoring) {
            focusListener.setPending(true)
            view.requestFocus()
        }
    }

    inner class FocusListener : h_2 {
        private var pending = false

        override fun a() {
            isRestoring = false
            if (!pending) lastTag = null
        }

        override fun b() {
            isRestoring = true
            pending = false
        }

        fun setPending(value: Boolean) {
            pending = value
        }
    }
}

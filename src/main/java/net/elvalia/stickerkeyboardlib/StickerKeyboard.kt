package net.elvalia.stickerkeyboardlib

import android.app.Application
import android.util.Log
import androidx.fragment.app.Fragment

/**
 * The sticker keyboard library's entry point: the application initializes it at start-up; its
 * parts report errors here.
 */
object StickerKeyboard {

    private const val TAG = "StickerKeyboard"

    var application: Application? = null
        private set

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    /** The tag the keyboard fragment is added under, in the child fragment manager of the screen that shows it. */
    const val KEYBOARD_TAG = "StickerKeyboardFragment"

    /** Whether the sticker keyboard is open over the given screen. */
    @JvmStatic
    fun isKeyboardVisible(fragment: Fragment): Boolean =
        fragment.childFragmentManager.findFragmentByTag(KEYBOARD_TAG)?.isVisible == true

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun notifyError(throwable: Throwable) {
        Log.w(TAG, throwable.message, throwable)
    }
}

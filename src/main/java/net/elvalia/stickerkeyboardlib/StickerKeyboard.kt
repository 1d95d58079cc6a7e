package net.elvalia.stickerkeyboardlib

import android.app.Application
import android.util.Log
import androidx.fragment.app.Fragment
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment

/**
 * The sticker keyboard library's entry point: the application initializes it at start-up; its
 * parts report errors here.
 */
object StickerKeyboard {

    private const val TAG = "StickerKeyboard"

    /**
     * Null until initialize runs; only the application's start-up sets it.
     */
    var application: Application? = null
        private set

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun notifyError(throwable: Throwable) {
        // Warning level, unlike logError's error level, for errors the caller carries on after.
        Log.w(TAG, throwable.message, throwable)
    }

    /**
     * Back on a screen that shows the keyboard: closes the market or hides the keyboard and returns
     * true; false when the keyboard is not showing.
     */
    @JvmStatic
    fun isKeyboardVisible(fragment: Fragment): Boolean {
        // Only the first keyboard among the child fragments is asked; with none, back is left to
        // the caller.
        val keyboard = fragment.childFragmentManager.fragments.filterIsInstance<StickerKeyboardFragment>().firstOrNull()
        return keyboard != null && keyboard.handleBack()
    }
}

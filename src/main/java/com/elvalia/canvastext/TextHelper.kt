package com.elvalia.canvastext

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.elvalia.sticker.StickerView
import com.elvalia.texteditorlib.ui.fragment.TextEditorMainFragment

/**
 * Adds texts over a screen's picture: the text editor opens in the given container on a clear page
 * the size of the sticker layer; what it applies (the texts on that page) joins the layer as a
 * movable view. Back closes the editor, or first deselects a selected text or sticker.
 */
class TextHelper {

    fun addTextView(activity: Activity?, stickerContainer: ViewGroup, fragmentContainerId: Int) {
        // Only a FragmentActivity can host the editor; otherwise nothing happens.
        val fragmentActivity = activity as? FragmentActivity ?: return
        val fragment = TextEditorMainFragment.newInstance(null)
        // createBitmap throws on a zero size, and a container not yet laid out is 0×0; it then
        // gets a 1×1 page.
        val width = stickerContainer.width.coerceAtLeast(1)
        val height = stickerContainer.height.coerceAtLeast(1)
        fragment.setBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
        // Listeners are attached before the commit, so a result cannot arrive with no one
        // listening.
        attach(fragmentActivity, fragment, stickerContainer)
        // The tag is how remove and restoreTextFragment find this editor later.
        fragmentActivity.supportFragmentManager.beginTransaction()
            .add(fragmentContainerId, fragment, TAG)
            .commitAllowingStateLoss()
    }

    private fun attach(activity: FragmentActivity, fragment: TextEditorMainFragment, stickerContainer: ViewGroup) {
        fragment.setResultListener { result ->
            result.bitmap?.let { bitmap ->
                val textView = StickerView(stickerContainer.context, bitmap, null, null, null, 0, null, false)
                // A text added from the editor also shows a hidden collage again.
                textView.showCollageOnAdd = true
                stickerContainer.addView(textView)
            }
            // The editor closes whether or not a bitmap came back.
            remove(activity)
        }
        fragment.setBackListener { remove(activity) }
    }

    private fun remove(activity: FragmentActivity): Boolean {
        // Returns false when no editor is open, so back can fall through to the caller.
        val fragment = activity.supportFragmentManager.findFragmentByTag(TAG) ?: return false
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        return true
    }

    /** Closes an open text editor. */
    fun handleBackPressed(activity: Activity?): Boolean {
        val fragmentActivity = activity as? FragmentActivity ?: return false
        return remove(fragmentActivity)
    }

    /** Closes an editor the fragment manager restored under the container id. */
    fun handleFragmentBackPressed(activity: Activity?): Boolean {
        val fragmentActivity = activity as? FragmentActivity ?: return false
        // Matches any text editor, tagged or not, such as one restored under the container id.
        val fragment = fragmentActivity.supportFragmentManager.fragments.firstOrNull { it is TextEditorMainFragment } ?: return false
        fragmentActivity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        return true
    }

    /** The fragment manager keeps an open editor across a restore; the layer's views are the screen's. */
    fun saveInstanceState(outState: Bundle, stickerContainer: ViewGroup, extra: Bundle?) {
    }

    /** After a restore, the editor the fragment manager brought back gets its listeners again. */
    fun restoreInstanceState(activity: Activity?, savedInstanceState: Bundle?, stickerContainer: ViewGroup, fragmentContainerId: Int, extra: Bundle?) {
        // A fresh start has no editor to reattach.
        if (savedInstanceState == null) return
        restoreTextFragment(activity, stickerContainer, fragmentContainerId)
    }

    fun restoreTextFragment(activity: Activity?, stickerContainer: ViewGroup, fragmentContainerId: Int) {
        val fragmentActivity = activity as? FragmentActivity ?: return
        // Looked up by tag first, then by the container it sits in.
        val fragment = fragmentActivity.supportFragmentManager.findFragmentByTag(TAG) as? TextEditorMainFragment
            ?: fragmentActivity.supportFragmentManager.findFragmentById(fragmentContainerId) as? TextEditorMainFragment
            ?: return
        attach(fragmentActivity, fragment, stickerContainer)
    }

    companion object {
        private const val TAG = "text_helper_editor"

        /** Deselects a selected text or sticker of the container. */
        @JvmStatic
        fun handleViewBackPressed(stickerContainer: ViewGroup): Boolean {
            // Stops at the first selected view, and returns true so back is consumed by that
            // single deselection.
            for (i in 0 until stickerContainer.childCount) {
                val child = stickerContainer.getChildAt(i)
                if (child is StickerView && child.isDecorateViewSelected()) {
                    child.setDecorateViewSelected(false)
                    return true
                }
            }
            return false
        }
    }
}

// TEMPORARY stand-in, not outside code: the sticker keyboard's displayer (net.elvalia.stickerkeyboardlib.ui.
// StickerKeyboardDisplayer, with the keyboard fragment it opens) waits on issue 15, but the collage screen, which is
// in the build, names it. Only the member the collage calls; it opens nothing (the keyboard fragment is missing), so
// StickerKeyboard.isKeyboardVisible stays false. Issue 15 deletes this file when it stages the real displayer (the
// build fails on both).
package net.elvalia.stickerkeyboardlib.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

object StickerKeyboardDisplayer {
    @JvmStatic
    fun show(fragmentManager: FragmentManager, stickerContainer: ViewGroup, containerId: Int, marketContainerId: Int) {
    }
}

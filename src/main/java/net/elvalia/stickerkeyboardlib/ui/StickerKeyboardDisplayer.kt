package net.elvalia.stickerkeyboardlib.ui

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment

/**
 * Shows the sticker keyboard in a screen's keyboard container: picked stickers go to the given
 * sticker container, the market opens in the market container. A keyboard already there is shown
 * again (after a hide or a restore) with the container handed on anew.
 */
object StickerKeyboardDisplayer {

    @JvmStatic
    fun show(fragmentManager: FragmentManager, stickerContainer: ViewGroup, containerId: Int, marketContainerId: Int) {
        // A keyboard kept through a hide or a restore does not keep its sticker container, so the
        // container is handed on again before it shows.
        val existing = fragmentManager.findFragmentById(containerId) as? StickerKeyboardFragment
        if (existing != null) {
            existing.stickerContainer = stickerContainer
            fragmentManager.beginTransaction().show(existing).commitNow()
            return
        }
        val keyboard = StickerKeyboardFragment.newInstance(marketContainerId)
        keyboard.stickerContainer = stickerContainer
        // commitNow puts the keyboard in the manager before show returns, so a second call finds
        // it instead of adding another.
        fragmentManager.beginTransaction().add(containerId, keyboard).commitNow()
    }
}

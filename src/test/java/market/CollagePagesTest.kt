/*
 * Checks two collage pages on a pair of photos, a 300x200 red one and a 200x300 blue one, through
 * the shared start, bundle, save and await helpers. One test picks a ratio and measures the saved
 * bitmap. The other finds the sticker keyboard among nested fragments and follows its market
 * button.
 */
package market

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import collage.CollageScreen.await
import collage.CollageScreen.bundle
import collage.CollageScreen.photo
import collage.CollageScreen.save
import collage.CollageScreen.start
import com.elvalia.collagelib.R
import net.elvalia.marketlibrary.ui.main.MainMarketFragment
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The collage's ratio page lists the aspect ratios and a picked one shapes the saved collage; the
 * sticker button's keyboard opens its market over the collage.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollagePagesTest {
    /**
     * A getter, so each test builds its photos afresh.
     */
    private val photos get() = listOf(photo("red", 300, 200, 0xFFE61414.toInt()), photo("blue", 200, 300, 0xFF1414E6.toInt()))

    @Test
    fun aRatioPickedOnTheRatioPageShapesTheSavedCollage() {
        val activity = start(bundle(photos))
        activity.findViewById<View>(R.id.button_collage_ratio)!!.performClick()
        val ratios = activity.findViewById<RecyclerView>(R.id.recyclerViewAspectRatio)!!
        assertEquals(11, ratios.adapter!!.itemCount)
        // Rows are laid out asynchronously, so await runs until the fourth row has a view holder
        // to click.
        await { ratios.findViewHolderForAdapterPosition(3) != null }
        // The fourth entry: the story ratio, 9:16.
        ratios.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val saved = save(activity)
        // 9:16 at a height of 1024 gives 576 (576/1024 = 0.5625), and the width allows one pixel
        // for rounding.
        assertEquals(576f, saved.width.toFloat(), 1f)
        assertEquals(1024, saved.height)
    }

    @Test
    fun theStickerKeyboardOpensItsMarketOverTheCollage() {
        val activity = start(bundle(photos))
        activity.findViewById<View>(R.id.button_collage_sticker)!!.performClick()
        // The keyboard is a child of the screen's fragments, so one level of child managers is
        // searched; single fails on none or several.
        val fragments = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        val keyboard = fragments.filterIsInstance<StickerKeyboardFragment>().single()
        keyboard.requireView().findViewById<View>(stickerresources.R.id.market)!!.performClick()
        val market = keyboard.parentFragmentManager.findFragmentByTag(MainMarketFragment.TAG)!!
        // The market's view must sit in the collage's own container and be shown.
        assertEquals(R.id.collageContainerStickerMarket, (market.requireView().parent as View).id)
        assertTrue(market.requireView().isShown)
    }
}

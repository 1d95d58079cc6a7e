/*
 * Checks PRO state from the main activity end to end: two ways to buy, each tried once unapproved
 * and once approved, plus the settings' rate dialog. start launches a local content server, sets
 * the fill flag and builds the main activity. reset stops the server and clears the store, the
 * purchased and PRO flags and the recorded ad and open lists. openProItem shows the duotone editor
 * with its third item selected and drawn, and applySaves tells whether apply saved or opened the
 * premium screen. The two assert helpers pair that with an interstitial attempt, checking locked
 * with ads against unlocked without.
 */
package monetization

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.duotone.R
import com.android.billingclient.api.BillingClient
import com.elvalia.adlib.AdInterstitial
import com.elvalia.billinguilib.R as BillingR
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.dialogslib.R as DialogsR
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment
import com.elvalia.duotonelib.ui.DuoToneFragment
import com.elvalia.duotonelib.ui.DuoToneRequestData
import com.elvalia.duotonelib.ui.view.DuoToneView
import com.elvalia.homepagelib.ViewIds
import com.elvalia.homepagelib.settings.SettingsFragment
import com.elvalia.mirrorfree.MirrorFreeActivity
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.b_2
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
import config.AppVersionProvider
import contentserver.ContentServer
import deeplink.DeepLinkRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * One PRO state from the program's main Activity: a purchase the store approves, on the premium helper's paywall
 * (a PRO item's apply opens it) or on the subscription screen (the settings' PRO card), unlocks the duotone PRO item
 * and stops the interstitials; an unapproved one unlocks nothing. The settings' rate dialog: five stars open the
 * store page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProStateTest {

    private lateinit var server: ContentServer
    private lateinit var main: MirrorFreeActivity

    @Before
    fun start() {
        server = ContentServer(ContentServer.defaultRoot(), 0).start()
        AppVersionProvider.baseUrl = server.baseUrl
        // Set before the main activity is built; the locked checks expect an interstitial to show.
        b_2.a_2.fill = true
        main = Robolectric.buildActivity(MirrorFreeActivity::class.java).setup().get()
    }

    @After
    fun reset() {
        server.stop()
        BillingClient.Store.reset()
        PremiumHelper.C.a().purchased = false
        // The store, the purchased flag and the app's PRO status are all cleared, so an unlock
        // from one test cannot reach the next.
        AppVersionProvider.proStatus(main).setPro(false)
        b_2.a_2.fill = false
        b_2.a_2.shown.clear()
        b_2.opened.clear()
    }

    @Test
    fun approvedPurchaseOnThePremiumPaywallUnlocksTheProItemAndStopsAds() {
        val pro = openProItem()
        // Before any purchase, apply is diverted, and the opened list holds premium exactly once.
        assertFalse(applySaves(pro))
        assertEquals(listOf("premium"), b_2.opened)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(StartLikeProActivity::class.java.name, intent.component!!.className)
        val paywall = Robolectric.buildActivity(StartLikeProActivity::class.java, intent).setup().get()
        val buy = paywall.findViewById<View>(paywall.resources.getIdentifier(
            "start_like_pro_premium_purchase_button", "id", paywall.packageName))!!
        // Clicks only once the buy button is enabled.
        await { buy.isEnabled }

        // Unapproved: the paywall stays open, the item stays locked and an interstitial still
        // shows.
        buy.performClick()
        idle()
        assertFalse(paywall.isFinishing)
        assertLockedAndAdsShow(pro)

        BillingClient.Store.approveNextPurchase()
        buy.performClick()
        idle()
        assertTrue(paywall.isFinishing)
        assertUnlockedAndNoAds(pro)
    }

    @Test
    fun approvedPurchaseOnTheSubscriptionScreenUnlocksTheProItemAndStopsAds() {
        val pro = openProItem()
        // The settings deep link must be handled; idling runs its fragment transaction, so exactly
        // one SettingsFragment is found.
        assertTrue(DeepLinkRouter.open(main, DeepLinkResult.AppSettingsDeepLinkData))
        idle()
        val settings = main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val proCard = settings.requireView().findViewById<View>(ViewIds.layoutSettingsItemRemoveAd)!!
        await { proCard.visibility == View.VISIBLE }
        proCard.performClick()
        val screen = { main.supportFragmentManager.fragments.filterIsInstance<SubscriptionFragment>().singleOrNull() }
        // A non-empty title on the second option shows the subscription screen has filled in its
        // options before buy is pressed.
        await { screen()?.view?.findViewById<TextView>(BillingR.id.subscriptionOptionTwoTitle)?.text?.isNotEmpty() == true }
        val buy = screen()!!.requireView().findViewById<View>(BillingR.id.subscriptionPurchase)!!

        buy.performClick()
        // The sleep gives the unapproved purchase time to finish before idling and checking the
        // screen is still there.
        Thread.sleep(300)
        idle()
        assertTrue(screen() != null)
        assertLockedAndAdsShow(pro)

        BillingClient.Store.approveNextPurchase()
        buy.performClick()
        // An approved purchase closes the subscription screen, removing it from the fragment
        // manager.
        await { screen() == null }
        assertUnlockedAndNoAds(pro)
    }

    @Test
    fun fiveStarsInTheSettingsRateDialogOpenTheStorePage() {
        assertTrue(DeepLinkRouter.open(main, DeepLinkResult.AppSettingsDeepLinkData))
        idle()
        val settings = main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        settings.requireView().findViewById<View>(ViewIds.layoutSettingsItemRateReview)!!.performClick()
        val dialog = { settings.childFragmentManager.fragments.filterIsInstance<RateDialogFragment>().singleOrNull() }
        await { dialog()?.view != null }
        // The row itself opens the store page as well (ActivityHelper.rateApp).
        assertEquals("market", shadowOf(main.application).nextStartedActivity.data!!.scheme)
        // nextStartedActivity removes each intent it returns, so null here proves the row started
        // only one activity, and the later store intent comes from the dialog.
        assertNull(shadowOf(main.application).nextStartedActivity)

        val view = dialog()!!.requireView()
        // Five stars then submit: the dialog closes and opens this package's store page.
        view.findViewById<View>(DialogsR.id.star5)!!.performClick()
        view.findViewById<View>(DialogsR.id.buttonSubmit)!!.performClick()
        await { dialog() == null }
        val store = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + main.packageName, store.dataString)
    }

    /** The duotone screen over the main Activity with its PRO item (the third, "rose") selected and drawn. */
    private fun openProItem(): DuoToneFragment {
        val photo = File(main.cacheDir, "photo.png")
        // A flat 20x20 gray photo; once the third item is drawn, pixel (5, 5) must equal the
        // expected color.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(100, 100, 100)) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        val fragment = DuoToneFragment.newInstance(DuoToneRequestData(photo.path, 100))
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.itemSelectionView)!!
        await { list.adapter!!.itemCount == 3 }
        // Raw measure specs act as UNSPECIFIED sizes; layout binds the holder at position 2, the
        // PRO item.
        list.measure(2000, 200)
        list.layout(0, 0, 2000, 200)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val duoTone = fragment.requireView().findViewById<DuoToneView>(R.id.duoToneView)!!
        await { duoTone.bitmap?.getPixel(5, 5) == Color.rgb(149, 78, 111) }
        return fragment
    }

    /** Applies the selected item: true when it is saved, false when the premium screen opens instead. */
    private fun applySaves(fragment: DuoToneFragment): Boolean {
        // Cleared so only what this click opens is seen; a non-empty list means apply was diverted
        // and nothing is saved.
        b_2.opened.clear()
        fragment.requireView().findViewById<View>(R.id.layoutApply)!!.performClick()
        idle()
        if (b_2.opened.isNotEmpty()) return false
        await { fragment.savedFile.value != null }
        return true
    }

    private fun assertLockedAndAdsShow(pro: DuoToneFragment) {
        assertFalse(applySaves(pro))
        assertNull(pro.savedFile.value)
        // The shown list is cleared before and after, so one interstitial entry proves this call
        // showed an ad, and the next check starts empty.
        b_2.a_2.shown.clear()
        AdInterstitial.showInterstitial(main)
        assertEquals(listOf("interstitial"), b_2.a_2.shown)
        b_2.a_2.shown.clear()
    }

    private fun assertUnlockedAndNoAds(pro: DuoToneFragment) {
        assertTrue(applySaves(pro))
        b_2.a_2.shown.clear()
        AdInterstitial.showInterstitial(main)
        // With PRO active, the same call shows nothing.
        assertEquals(emptyList<String>(), b_2.a_2.shown)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(condition: () -> Boolean) {
        // A 30 s deadline at 20 ms per round allows about 1500 tries, idling the main looper each
        // time, before "timed out".
        val end = System.currentTimeMillis() + 30000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(20)
        }
    }
}

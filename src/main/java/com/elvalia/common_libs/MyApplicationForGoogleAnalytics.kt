package com.elvalia.common_libs

import android.app.Application
import app.mirror.premium.PremiumHelperSetup
import com.elvalia.mirror.R
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.client.product.ProductItem
import com.elvalia.payboxlib.client.product.ProductType
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.elvalia.homepagelib.HomePageType
import com.elvalia.homepagelib.initializer.HomePageInitializer
import com.elvalia.homepagelib.initializer.HomePageSwitchState
import com.elvalia.myapp.event.CommonEventParamsInterceptor
import com.elvalia.remoteconfiglib.FetchType
import com.elvalia.remoteconfiglib.RemoteConfigFacade
import com.elvalia.remoteconfiglib.RemoteConfigSource
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventSender
import net.elvalia.analyticslib.eventbox.Reporter
import products.ProductRepository
import sticker.setup.StickerSetup

/**
 * The program's Application: runs the start-up initializers once per process.
 */
open class MyApplicationForGoogleAnalytics : Application() {

    override fun onCreate() {
        super.onCreate()
        // The remote-config source every RemoteConfigFacade reader needs.
        RemoteConfigFacade.setManager(RemoteConfigSource.Builder(this).build(FetchType.RealTime))
        // Events go to the reporter that needs no key (EmptyReporterData is the Firebase one),
        // each with the home page parameters.
        EventBox.initialize(
            EventSender.EventSenderBuilder(this)
                .addReporter(Reporter(Reporter.ReporterData.EmptyReporterData()))
                .addInterceptor(CommonEventParamsInterceptor())
                .build()
        )
        // The home page switch: the bundled template (assets/home_page_template.json) is the new page, the old page
        // the default, and the settings screen's toggle switches between them.
        HomePageInitializer.initialize(this, HomePageSwitchState.NewHomePage(HomePageType.OLD, true, "home_page_template.json"))
        StickerSetup.init(this)
        // The premium helper SDK's configuration (main Activity, SKU, paywall layouts, rate and ad settings).
        PremiumHelperSetup.initPremiumHelper(this)
        // PayBox (purchases verified by the verification server, synced on each app resume) on the app's main
        // subscription, which its paywall buys.
        val mainSku = ProductItem(getString(R.string.ph_main_sku), ProductType.SUBSCRIPTION)
        PayBoxInstance.initialize(this, productQueries = listOf(mainSku))
        ProductRepository.setProducts(listOf(mainSku), mainSku.productId)
    }

    /**
     * The Google Analytics trackers the legacy saved screen reports to.
     */
    enum class TrackerName { APP_TRACKER }

    private val trackers = HashMap<TrackerName, Tracker>()

    @Synchronized
    fun getTracker(trackerName: TrackerName): Tracker =
        trackers.getOrPut(trackerName) { GoogleAnalytics.getInstance(this).newTracker(packageName) }
}

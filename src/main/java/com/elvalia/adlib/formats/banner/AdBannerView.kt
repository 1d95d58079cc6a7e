package com.elvalia.adlib.formats.banner

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.elvalia.adlib.AdAnalytics
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.AdSettings
import com.elvalia.adlib.AdStringIds
import com.elvalia.adlib.LayoutResources
import com.elvalia.adlib.ResponseInfoMapper
import com.elvalia.adlib.model.AdBannerMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pro.AdState
import ui.DisplayUtils
import ui.ViewUtils

class AdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val appContext = context.applicationContext

    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private lateinit var adSize: AdSize

    private val handler = Handler()

    private var reloadRunnable: Runnable? = null

    private var adView: AdView? = null

    private val adMode: AdBannerMode = AdSettings.getAdBannerMode()

    private var loadJob: Job? = null

    private val emptyAdListener: AdListener by lazy {
        object : AdListener() {
            // Default Empty Listener
        }
    }

    private val adListener: AdListener by lazy {
        object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.e("AdManager - AdBannerView", "onAdFailedToLoad $error")
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            override fun onAdLoaded() {
                Log.e("AdManager - AdBannerView", "onAdLoaded")
                ViewUtils.show(this@AdBannerView)
            }
        }
    }

    private val emptyPaidEventListener: OnPaidEventListener by lazy {
        OnPaidEventListener { }
    }

    private val paidEventListener: OnPaidEventListener by lazy {
        OnPaidEventListener { adValue ->
            adView?.let { validAdView ->
                AdAnalytics.logPaidEvent(
                    appContext, "banner", validAdView.adUnitId,
                    ResponseInfoMapper.map(validAdView.responseInfo), adValue
                )
            }
        }
    }


    init {
        inflate(context, LayoutResources.adlib_layout_ad_banner, this)

        // The whole ad setup runs only when the banner mode is not OFF and the user is not
        // ad-free; otherwise the view keeps just its inflated layout, and adSize, the layout
        // listener and the load job are never set.
        if (adMode != AdBannerMode.OFF) {
            if (!AdManager.isAdFree(appContext)) {
                // Once laid out, fix the view height to the banner height
                val localLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    // The listener removes itself on its first call, so the height is fixed only
                    // once, after the first layout pass.
                    val currentLayoutListener = layoutListener
                    currentLayoutListener?.let {
                        viewTreeObserver?.removeOnGlobalLayoutListener(currentLayoutListener)
                    }
                    layoutListener = null

                    // Setting the height to the banner height reserves its space, while
                    // ViewUtils.hide keeps it hidden until onAdLoaded calls ViewUtils.show.
                    val heightInPixels = adSize.getHeightInPixels(appContext)
                    val layoutParams = layoutParams
                    layoutParams.height = heightInPixels
                    setLayoutParams(layoutParams)

                    ViewUtils.hide(this@AdBannerView)
                }
                layoutListener = localLayoutListener
                loadJob?.cancel()
                // The collection runs on an IO scope of its own, not tied to the view's lifecycle,
                // so destroy must cancel it.
                loadJob =
                    CoroutineScope(SupervisorJob() + Dispatchers.IO)
                        .launch {
                            // Tear the banner down once the app turns pro
                            AdState.isAppProAsFlow(appContext).collectLatest {
                                // Only a true value triggers teardown; any other value leaves the
                                // banner running, and collectLatest drops an unfinished block when
                                // a newer value arrives.
                                if (it == true) {
                                    // destroy touches views, so it is switched onto the main
                                    // thread.
                                    withContext(Dispatchers.Main) {
                                        destroy()
                                    }
                                }
                            }
                        }
                // Screen width divided by density, truncated; for example 1080 / 2.625 = 411.43
                // gives 411, the width passed to the anchored adaptive size call.
                val adWidth = (DisplayUtils.getScreenWidth(context) / DisplayUtils.getScreenDensity(context)).toInt()
                // adSize must be assigned before loadAd runs, because loadAd reads it; the layout
                // listener also reads it, but only after layout.
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appContext, adWidth)
                viewTreeObserver?.addOnGlobalLayoutListener(localLayoutListener)
                loadAd()
                reloadRunnable = Runnable {
                    loadAd()
                }
            }
        }
    }

    /**
     * Detaches and destroys the current AdView and clears the reference, so paidEventListener logs
     * nothing for a destroyed view.
     */
    fun destroyAdView() {
        adView?.removeAllViews()
        // Swapping in the no-op listeners first stops late callbacks from the old view from
        // showing this container or logging revenue.
        adView?.adListener = emptyAdListener
        adView?.onPaidEventListener = emptyPaidEventListener
        adView?.destroy()
        adView = null
    }

    fun loadAd() {
        // Any previous AdView is torn down first, so at most one AdView is held at a time.
        destroyAdView()

        val bannerAdUnitId = appContext.getString(AdStringIds.bidding_banner)
        // With an empty unit id no request is made and no new AdView is created.
        if (bannerAdUnitId.isEmpty()) {
            return
        }

        val newAdView = AdView(appContext).apply {
            // Blocking descendant focus keeps the banner's inner views from taking focus.
            descendantFocusability = FOCUS_BLOCK_DESCENDANTS
            setAdSize(this@AdBannerView.adSize)
            adListener = this@AdBannerView.adListener
            onPaidEventListener = paidEventListener
            adUnitId = bannerAdUnitId
        }

        adView = newAdView
        // Clears the inflated layout and any old AdView, so the container holds only the new
        // banner.
        removeAllViews()
        addView(newAdView)
        val adRequest = AdRequest.Builder().build()
        newAdView.loadAd(adRequest)
    }

    fun destroy() {
        // Passing null drops every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        loadJob?.cancel()
        destroyAdView()
        removeAllViews()
        ViewUtils.hide(this)

        // The layout listener is still registered if no layout has happened yet; removing it stops
        // a later resize or hide after destroy.
        val localLayoutListener = layoutListener
        localLayoutListener?.let {
            viewTreeObserver?.removeOnGlobalLayoutListener(localLayoutListener)
        }
    }
}

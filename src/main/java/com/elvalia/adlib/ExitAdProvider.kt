package com.elvalia.adlib

import android.app.Activity
import android.view.View
import com.telriro.ads.l_2
import com.telriro.ads.s_2
import com.telriro.premiumhelper.b_2

/**
 * The native ad of an editor's exit panel (layout_admob_native_exit): requested on resume for users who see ads; its
 * container shows once an ad loaded, and is emptied for good when the user buys.
 */
object ExitAdProvider {

    @JvmStatic
    fun loadExitAd(activity: Activity) {
        // -1 asks for the panel's own layout.
        loadAd(activity, -1)
    }

    /** layoutRes: the ad's layout, or -1 for the panel's own. */
    @JvmStatic
    fun loadAd(activity: Activity, layoutRes: Int) {
        // Users who see no ads never send a request, so the container keeps its layout visibility.
        if (!AdManager.shouldShowAds()) return
        // A screen without the container sends no request.
        val container = activity.findViewById<View>(R.id.native_ad_container) ?: return
        b_2.a_2.loadNative(activity, object : l_2() {
            override fun d() {
                container.visibility = View.VISIBLE
            }

            override fun b(error: s_2) {
                // INVISIBLE rather than GONE keeps the panel's layout space.
                container.visibility = View.INVISIBLE
            }
        })
    }

    @JvmStatic
    fun removeExitAd(activity: Activity) {
        // GONE, unlike INVISIBLE on failure, also frees the container's space.
        activity.findViewById<View>(R.id.native_ad_container)?.visibility = View.GONE
    }
}

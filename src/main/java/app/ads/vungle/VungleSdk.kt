/*
 * Holds a swappable VungleSdkApi whose default implementation forwards init, bidding token, SDK
 * version and init-state calls straight to the static VungleAds methods.
 */
package app.ads.vungle

import android.content.Context
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds

object VungleSdk {
    /**
     * Declared var, so code can assign another VungleSdkApi, and every later call through
     * VungleSdk.sdk uses it.
     */
    var sdk: VungleSdkApi = object : VungleSdkApi {
        override fun initialize(
            context: Context,
            appId: String,
            initializationListener: InitializationListener
        ) {
            VungleAds.init(context, appId, initializationListener)
        }

        override fun getBiddingToken(context: Context): String? {
            return VungleAds.getBiddingToken(context)
        }

        override fun getSdkVersion(): String {
            return VungleAds.getSdkVersion()
        }

        override fun isInitialized(): Boolean {
            return VungleAds.isInitialized()
        }
    }
}

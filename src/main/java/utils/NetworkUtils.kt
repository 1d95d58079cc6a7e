/*
 * Reports whether the device is online from ConnectivityManager's deprecated active-network info.
 */
package utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /**
     * True when the device has a connected network.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing connectivity service, or no active network, yields false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}

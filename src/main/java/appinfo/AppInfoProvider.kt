package appinfo

import android.content.Context

/**
 * The app's package and version, as the verification server's requests name them.
 */
class AppInfoProvider(private val context: Context) {
    fun getPackageName(): String = context.packageName

    /** The app's id on the verification server is its package name. */
    fun getAppId(): String = context.packageName

    /**
     * A null versionName becomes an empty string, so callers never receive null.
     */
    fun getAppVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}

package config

import android.content.Context
import com.telriro.premiumhelper.b_2
import kotlinx.coroutines.flow.StateFlow
import settings.ProStatusStore

/**
 * The app's build settings and the user's PRO state, one instance for the whole program.
 */
object AppVersionProvider {

    /**
     * The content server's address (no trailing slash). A setting read at run time: the system
     * property `content.base.url` points it at a server on this machine.
     */
    @JvmField
    var baseUrl: String = System.getProperty("content.base.url", "http://127.0.0.1:8080")

    /**
     * The build's version code (the manifest sets none).
     */
    val versionCode: Int = 1

    private var proStatusStore: ProStatusStore? = null

    @JvmStatic
    fun getInstance(): AppVersionProvider = this

    /**
     * Whether the cross-promoted app is installed (the home page then drops its cross-promo
     * button). No cross-promoted app is named in this build, so none counts as installed.
     */
    @JvmStatic
    fun isAppInstalled(context: Context): Boolean = false

    /**
     * The PRO state of the user: as the purchase side (Kasa) last stored it, or the premium helper's own (a purchase
     * on its paywall). ActivityHelper.isPremium reads this too, so the editors and the ads see one state.
     */
    @JvmStatic
    fun isPremium(context: Context): Boolean = proStatus(context).readProFlag() || b_2.e()

    @JvmStatic
    fun isAppProAsFlow(context: Context): StateFlow<Boolean> = proStatus(context).getProFlow()

    @JvmStatic
    @Synchronized
    fun proStatus(context: Context): ProStatusStore =
        proStatusStore ?: ProStatusStore(context).also { proStatusStore = it }
}

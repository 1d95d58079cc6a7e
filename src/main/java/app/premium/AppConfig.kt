/*
 * Holds the debug flag, version code, both support emails and the main activity class.
 */
package app.premium

data class AppConfig(
    val isDebug: Boolean,
    val versionCode: Int,
    val supportEmail: String,
    val supportEmailVip: String,
    val mainActivityClass: Class<*>
)

package app.share

import android.content.Context

/**
 * The app's FileProvider authority, the package name plus ".provider", as the manifest declares it.
 */
fun getAuthority(context: Context): String = context.applicationContext.packageName + ".provider"

/*
 * Turns link strings into DeepLinkResult values, including links that arrive through Firebase
 * Dynamic Links or a notification extra. resolveDeepLink parses a link with the fixed prefix, lets
 * the registry pick a handler and falls back to UndefinedDeepLinkData. handleDynamicLink calls it
 * asynchronously and passes the result to a listener. getInstance hands out one shared instance,
 * while create builds a new one on each call.
 */
package com.elvalia.deeplinklib

import android.content.Intent
import android.net.Uri
import androidx.core.net.toUri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import app.deeplink.DeepLinkHandler
import app.deeplink.DeepLinkHandlerRegistry
import app.deeplink2.DeepLinkParser

class LyrebirdDeepLink {

    private val parser = DeepLinkParser()
    private val resolverRegistry = DeepLinkHandlerRegistry()


    fun resolveDeepLink(deepLink: String): DeepLinkResult? {

        // An exact, case-sensitive prefix check; any other string returns null without being
        // parsed.
        if (deepLink.startsWith("https://elvalia.net/")) {
            val uri = deepLink.toUri()

            val deepLinkObject: DeepLinkObject = parser.parseDeepLink(uri)
            val deepLinkHandler: DeepLinkHandler? =
                resolverRegistry.findHandler(deepLinkObject)

            var deepLinkResult: DeepLinkResult?

            if (deepLinkHandler != null) {
                deepLinkResult = deepLinkHandler.handle(deepLinkObject)

                if (deepLinkResult != null) {
                    return deepLinkResult
                }
            }


            // Reached when no handler matches or the handler returns null; it keeps both the raw
            // string and the parsed object.
            deepLinkResult = DeepLinkResult.UndefinedDeepLinkData(deepLink, deepLinkObject)

            return deepLinkResult

        }

        return null

    }

    fun handleDynamicLink(
        intent: Intent,
        deepLinkResultListener: (DeepLinkResult?) -> Unit
    ) {
        // If getInstance throws or the lookup fails, nothing happens and the listener is never
        // called, since only success is observed.
        runCatching {
            FirebaseDynamicLinks.getInstance()
        }.getOrNull()
            ?.getDynamicLink(intent)
            ?.addOnSuccessListener { pendingDynamicLinkData ->

                if (pendingDynamicLinkData != null) {

                    val dynamicLinkUri = pendingDynamicLinkData.link ?: Uri.EMPTY

                    val deepLinkResult =
                        resolveDeepLink(deepLink = dynamicLinkUri.toString())
                    deepLinkResultListener.invoke(deepLinkResult)

                } else if (intent.hasExtra("notificationDeepLink")) {

                    // Checked only when no dynamic link data arrived; with neither, the listener
                    // is not called.
                    val deepLink: String = intent.extras?.getString("notificationDeepLink") ?: ""

                    val deepLinkResult =
                        resolveDeepLink(deepLink)
                    // Removed so that a later call with the same intent does not resolve the
                    // notification link again.
                    intent.removeExtra("notificationDeepLink")

                    deepLinkResultListener.invoke(deepLinkResult)

                }

            }
    }


    companion object {

        @Volatile
        private var Instance: LyrebirdDeepLink? = null

        fun create(): LyrebirdDeepLink {
            return LyrebirdDeepLink()
        }

        fun getInstance(): LyrebirdDeepLink {
            // The second check inside the lock stops two threads that both saw null from creating
            // two instances; @Volatile lets them see the stored one.
            return Instance ?: synchronized(this) {
                Instance ?: create().also {
                    Instance = it
                }
            }
        }
    }

}

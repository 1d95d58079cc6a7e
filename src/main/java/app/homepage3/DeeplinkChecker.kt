/*
 * Wraps the static DeepLinkChecker.checkDeepLink call in an injectable instance.
 */
package app.homepage3

import deeplink2.DeepLinkChecker

class DeeplinkChecker {
    fun isSupportedDeeplink(deeplink: String): Boolean = DeepLinkChecker.checkDeepLink(deeplink)
}

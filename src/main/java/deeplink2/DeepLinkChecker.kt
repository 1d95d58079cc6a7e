/*
 * Checks a deep link string; both the poster match and any other string yield true.
 */
package deeplink2

import com.elvalia.deeplinklib.DeepLinks

object DeepLinkChecker {

    fun checkDeepLink(deeplink: String): Boolean {
        when {
            deeplink.contains(DeepLinks.POSTER.uri) -> {
                return true
            }
        }
        return true
    }


}

/*
 * Looks up a resource route for an exact deeplink uri, and any link not in the table yields an
 * empty string.
 */
package app.homepage

import com.elvalia.deeplinklib.DeepLinks

internal class DeepLinkResolver {

    private val deeplinkRoutes = mapOf(
        DeepLinks.EDIT.uri to "res://hpt_floating_action_text_create_new_photo"
    )

    fun resolveRoute(deeplink: String): String {
        return deeplinkRoutes[deeplink] ?: ""
    }
}

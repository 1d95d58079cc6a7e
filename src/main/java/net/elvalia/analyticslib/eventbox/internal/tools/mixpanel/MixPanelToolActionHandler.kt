/*
 * Passes tool actions to the Mixpanel people profile only while the acceptance policy accepts;
 * refused actions are dropped, not retried. Property updates unset null-valued keys lacking an
 * excluded prefix, then set every non-null value in one call.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.mixpanel

import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.Tools
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInitializer

internal class MixPanelToolActionHandler(
    private val toolsInstanceProvider: Tools,
    private val acceptancePolicy: MixPanelToolAcceptancePolicy
) : ToolsInitializer {

    /**
     * Null-valued keys with these prefixes are never unset on the profile.
     */
    private val excludedPrefixes = arrayOf("attr_")

    override suspend fun onAction(action: ToolAction) {
        if (acceptancePolicy.accept()) {
            when (action) {
                is ToolAction.SetUserIdAction -> handleEvent(action)
                is ToolAction.SetUserPropertiesAction -> updateProfileProperties(action)
            }
        }
    }

    private fun isAllowedKey(key: String): Boolean {
        for (prefix in excludedPrefixes) {
            if (key.startsWith(prefix)) {
                return false
            }
        }
        return true
    }

    // The user id is not passed on: the Mixpanel instance identifies with its own distinct id.
    private fun handleEvent(action: ToolAction.SetUserIdAction) {
    }

    private fun updateProfileProperties(action: ToolAction.SetUserPropertiesAction) {
        val properties = action.userPropertyData.properties
        val people = toolsInstanceProvider.mixPanelInstanceProvider.mixpanel.people

        // Example: {attr_a=null, b=null, c=1} unsets only b; c is set below.
        properties?.filter { (key, value) -> value == null && isAllowedKey(key) }
            ?.forEach { (key, _) ->
                people.unset(key)
            }

        // Only non-null values are set; null ones were handled by the unset pass above.
        people.setMap(
            properties?.filter { (_, value) -> value != null }
        )
    }
}

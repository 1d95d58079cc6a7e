package net.elvalia.analyticslib.eventbox.internal.tools.mixpanel

import net.elvalia.analyticslib.eventbox.internal.tools.EventTool
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class MixPanelToolActionHandler(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val acceptancePolicy: MixPanelToolAcceptancePolicy
) : EventTool {

    /**
     * Only affects removals; these keys are never unset.
     */
    private val excludedPrefixes = arrayOf("attr_")

    override suspend fun onAction(action: ToolAction) {
        // When the policy rejects, the action is dropped, not queued for later.
        if (acceptancePolicy.accept()) {
            when (action) {
                is ToolAction.EventAction -> handleEvent(action)
                is ToolAction.UserProfileAction -> updateProfileProperties(action)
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

    // Events are not sent to Mixpanel.
    private fun handleEvent(action: ToolAction.EventAction) {
    }

    private fun updateProfileProperties(action: ToolAction.UserProfileAction) {
        val properties = action.profile.properties
        val people = toolsInstanceProvider.mixPanelInstanceProvider.mixpanel.people

        // A null value removes the property rather than storing null, but keys starting with
        // "attr_" are never removed.
        properties?.filter { (key, value) -> value == null && isAllowedKey(key) }
            ?.forEach { (key, _) ->
                people.unset(key)
            }

        // Null-valued entries are dropped here because they were handled as removals above;
        // "attr_" keys with values are still set.
        people.setMap(
            properties?.filter { (_, value) -> value != null }
        )
    }
}

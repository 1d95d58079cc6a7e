package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import com.amplitude.core.events.Identify
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInitializer
import net.elvalia.analyticslib.eventbox.internal.tools.Tools

/**
 * The implementation of [ToolActionHandler] which can handle user data actions.
 *
 * @property toolsInstanceProvider the instance of external tools.
 *
 * */
class AmplitudeToolActionHandler(
    private val toolsInstanceProvider: Tools,
    private val amplitudeToolAcceptancePolicy: AmplitudeToolAcceptancePolicy
) :
    ToolsInitializer {

    override suspend fun onAction(action: ToolAction) {
        // The policy is checked again for every action. An action that arrives while a condition
        // is not ready is dropped, not queued or retried later.
        if (amplitudeToolAcceptancePolicy.accept()) {
            when (action) {
                is ToolAction.SetUserIdAction -> {
                    applyUserId(action)
                }
                is ToolAction.SetUserPropertiesAction -> {
                    applyUserProperties(action)
                }
            }
        }
    }

    /**
     * Applies the user id setup for Amplitude.
     *
     * @param action The user id action.
     *
     * */
    private fun applyUserId(action: ToolAction.SetUserIdAction) {
        val amplitude = toolsInstanceProvider.amplitudeProvider.provide()
        amplitude.setUserId(action.userId)
    }

    /**
     * Applies the user property setup for Amplitude.
     *
     * @param action The user property action.
     *
     * */
    private fun applyUserProperties(action: ToolAction.SetUserPropertiesAction) {

        val amplitude = toolsInstanceProvider.amplitudeProvider.provide()
        val identify = Identify()

        //get data of action
        val properties = action.userPropertyData.properties

        //remove null values and add it to remove event
        properties?.filter {
            // A property whose value is null is unset in Amplitude instead of being sent as a null
            // value.
            it.value == null
        }?.forEach {
            // If properties is null, neither pass runs. An empty identify is still sent.
            identify.unset(it.key)
        }

        //add not null values to the set event
        properties?.filter {
            it.value != null
        }?.forEach { (name, property) ->
            property?.let {
                // The check for null is needed only to narrow the type. The filter above has
                // already removed all null values.
                identify.set(name, it)
            }
        }

        // Unset and set operations from the same action go to Amplitude together in one identify
        // call.
        amplitude.identify(identify)
    }
}

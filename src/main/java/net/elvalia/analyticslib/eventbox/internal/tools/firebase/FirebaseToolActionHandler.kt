/*
 * Forwards user-ID and user-property actions to the shared FirebaseAnalytics instance, but only
 * once the acceptance policy approves; any other action, or one arriving while the policy refuses,
 * does nothing.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.firebase

import net.elvalia.analyticslib.eventbox.internal.tools.Tools
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInitializer

internal class FirebaseToolActionHandler(
    private val toolsInstanceProvider: Tools,
    private val acceptancePolicy: FirebaseToolAcceptancePolicy
) : ToolsInitializer {

    override suspend fun onAction(
        action: ToolAction
    ) {
        // The policy is consulted again on every action, so readiness is rechecked each time
        // rather than remembered.
        val shouldInitialize = acceptancePolicy.accept()

        if (shouldInitialize) {
            when (action) {
                is ToolAction.SetUserIdAction ->
                    logEvent(action)

                is ToolAction.SetUserPropertiesAction ->
                    setUserProperties(action)

                else -> Unit
            }
        }
    }

    private fun logEvent(action: ToolAction.SetUserIdAction) {
        toolsInstanceProvider.getFirebaseAnalytics().analytics.setUserId(action.userId)
    }

    private fun setUserProperties(action: ToolAction.SetUserPropertiesAction) {
        // A null property map sets nothing; each value is passed as its string form, and a null
        // value is passed as null.
        action.userPropertyData.properties?.forEach {
            toolsInstanceProvider.getFirebaseAnalytics().analytics.setUserProperty(
                it.key,
                it.value?.toString()
            )
        }
    }
}

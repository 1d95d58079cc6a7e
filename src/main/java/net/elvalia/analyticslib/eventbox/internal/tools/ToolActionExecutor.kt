/*
 * Turns a list of reporters into per-tool action handlers and then fans every tool action out to
 * them. The companion's create picks a handler type from the kind of each reporter's data and
 * gives it an acceptance policy built from that reporter's setup conditions. Execute then hands
 * each action to those handlers in that same order, so one tool may ignore an action that another
 * applies.
 */
package net.elvalia.analyticslib.eventbox.internal.tools

import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.amplitude.AmplitudeToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.firebase.FirebaseToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.mixpanel.MixPanelToolAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.mixpanel.MixPanelToolActionHandler

/**
 *  [ToolActionExecutor] passes each action to all of its handlers.
 *
 *  Its companion decides which handlers should be created and initializes them.
 *
 *  @property toolConfigUpdaters The list of handlers.
 *
 * */
internal class ToolActionExecutor(private val toolConfigUpdaters: List<ToolsInitializer>) {

    /**
     * Executes the given action.
     *
     * @param action The action.
     *
     * */
    suspend fun execute(action: ToolAction) {

        // Handlers run one after another in the order create added them; since onAction suspends,
        // a slow readiness check in one delays the rest, and an exception from one stops the later
        // ones.
        toolConfigUpdaters.forEach {
            it.onAction(action)
        }
    }

    companion object {

        /**
         * Creates an instance of [ToolActionExecutor].
         *
         * Handlers are built according to given reporters.
         *
         * @param toolsInstanceProvider The instance of tools.
         * @param reporters list Of reporters.
         *
         * @return The [ToolActionExecutor] instance.
         *
         * */
        fun create(
            toolsInstanceProvider: Tools,
            reporters: List<Reporter>
        ): ToolActionExecutor {

            val handlers = mutableListOf<ToolsInitializer>()

            // Each reporter adds at most one handler, so two reporters of the same kind give two
            // handlers and the action reaches that tool twice; an empty list gives an executor
            // that does nothing.
            reporters.forEach { reporter ->

                when (reporter.reporterData) {
                    is Reporter.ReporterData.EmptyReporterData -> {

                        // Empty reporter data maps to the Firebase handler, while secondary
                        // reporter data adds no handler at all.
                        handlers.add(
                            FirebaseToolActionHandler(
                                toolsInstanceProvider = toolsInstanceProvider,
                                acceptancePolicy = FirebaseToolAcceptancePolicy(
                                    conditions = reporter.setupConditions
                                )
                            )
                        )
                    }
                    is Reporter.ReporterData.MixPanelReporterData -> {
                        handlers.add(
                            MixPanelToolActionHandler(
                                toolsInstanceProvider = toolsInstanceProvider,
                                acceptancePolicy = MixPanelToolAcceptancePolicy(
                                    conditions = reporter.setupConditions
                                )
                            )
                        )
                    }
                    is Reporter.ReporterData.SecondaryReporterData -> {
                    }
                    is Reporter.ReporterData.AmplitudeReporterData -> {

                        // The Amplitude policy accepts an action only when every condition of this
                        // reporter reports ready, and it checks them again on each action rather
                        // than once here.
                        handlers.add(
                            AmplitudeToolActionHandler(
                                toolsInstanceProvider = toolsInstanceProvider,
                                amplitudeToolAcceptancePolicy = AmplitudeToolAcceptancePolicy(
                                    conditions = reporter.setupConditions
                                )
                            )
                        )
                    }
                }
            }

            return ToolActionExecutor(handlers)
        }
    }
}

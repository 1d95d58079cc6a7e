/*
 * Builds and runs the list of reporters that every analytics event is fanned out to. The
 * companion's create turns each configured Reporter into one concrete reporter, choosing it by the
 * type of its reporterData, and then appends a debugger reporter. The Firebase, Amplitude and
 * MixPanel reporters each get an acceptance policy built here from a checker plus the Reporter's
 * setup and event conditions. The debugger's policy comes from loggerConfig instead. report then
 * passes each event to every reporter in list order.
 */
package net.elvalia.analyticslib.eventbox.internal.reporter

import java.util.concurrent.CopyOnWriteArrayList
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventRequestMapper
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventFilter
import net.elvalia.analyticslib.eventbox.ReadinessChecker
import net.elvalia.analyticslib.eventbox.Reporter
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.amplitude.AmplitudeEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.DebuggerAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.reporter.debugger.DebuggerEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.firebase.FirebaseEventReporterAcceptancePolicy
import net.elvalia.analyticslib.eventbox.internal.tools.Tools
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.reporter.secondary.SecondaryEventReporter
import net.elvalia.analyticslib.eventbox.internal.checker.AmplitudeChecker
import net.elvalia.analyticslib.eventbox.internal.checker.FirebaseChecker
import net.elvalia.analyticslib.eventbox.internal.checker.MixPanelChecker
import net.elvalia.analyticslib.eventbox.internal.reporter.mixpanel.MixPanelEventReporter
import net.elvalia.analyticslib.eventbox.internal.reporter.mixpanel.MixPanelEventReporterAcceptancePolicy
import config.LoggerConfig

/**
 * The list is copy-on-write, so report can iterate it even if another holder of the same list adds
 * to it at the same time.
 */
internal class EventReporterExecutor(
    private val eventReporters: CopyOnWriteArrayList<EventReporter>
) {
    /**
     * Reporters run one after another in the calling coroutine. A slow reporter therefore delays
     * the ones after it. An exception thrown by one reporter propagates out of report and the
     * remaining reporters are skipped.
     */
    suspend fun report(event: Event) {
        // Iterates over a snapshot taken when the loop starts, so reporters added during this pass
        // are not called for this event.
        eventReporters.forEach {
            it.report(event)
        }
    }

    internal companion object {
        /**
         * The result holds one reporter per entry of reporters, in the same order, with the
         * debugger reporter last. For example, [AmplitudeReporterData, EmptyReporterData] yields
         * Amplitude, Firebase, Debugger. An empty list still yields an executor holding only the
         * debugger reporter. Duplicate entries give duplicate reporters, so an event would be
         * reported twice.
         */
        fun create(
            toolsInstanceProvider: Tools,
            reporters: List<Reporter>,
            userDataSource: UserDataSource,
            logger: Logger,
            loggerConfig: LoggerConfig
        ): EventReporterExecutor {
            // Each add copies the backing array. In this code, adds happen only here while the
            // executor is being built.
            val eventReporters = CopyOnWriteArrayList<EventReporter>()

            reporters.forEach { reporter ->
                when (val reporterData = reporter.reporterData) {
                    is Reporter.ReporterData.EmptyReporterData -> {
                        // EmptyReporterData selects the Firebase reporter; the Reporter's setup
                        // and event conditions go into its acceptance policy.
                        eventReporters.add(
                            createFirebaseReporter(
                                toolsInstanceProvider = toolsInstanceProvider,
                                setupConditions = reporter.setupConditions,
                                eventConditions = reporter.eventConditions,
                                logger = logger
                            )
                        )
                    }

                    is Reporter.ReporterData.AmplitudeReporterData -> {
                        eventReporters.add(
                            createAmplitudeReporter(
                                toolsInstanceProvider = toolsInstanceProvider,
                                setupConditions = reporter.setupConditions,
                                eventConditions = reporter.eventConditions,
                                logger = logger
                            )
                        )
                    }

                    is Reporter.ReporterData.MixPanelReporterData -> {
                        eventReporters.add(
                            createMixPanelReporter(
                                toolsInstanceProvider = toolsInstanceProvider,
                                setupConditions = reporter.setupConditions,
                                eventConditions = reporter.eventConditions,
                                logger = logger
                            )
                        )
                    }

                    is Reporter.ReporterData.SecondaryReporterData -> {
                        // The secondary reporter is built from its reporterData alone; it receives
                        // none of the tools, logger or Reporter conditions that the other branches
                        // pass.
                        eventReporters.add(
                            createSecondaryReporter(
                                reporterData = reporterData
                            )
                        )
                    }
                }
            }

            // The debugger reporter is always appended after the configured reporters.
            eventReporters.add(
                createDebuggerReporter(
                    userDataSource = userDataSource,
                    logger = logger,
                    loggerConfig = loggerConfig
                )
            )

            return EventReporterExecutor(
                eventReporters = eventReporters
            )
        }

        /**
         * The policy pairs a FirebaseChecker with the given conditions. Each Firebase reporter
         * also gets its own new FirebaseEventRequestMapper.
         */
        private fun createFirebaseReporter(
            toolsInstanceProvider: Tools,
            setupConditions: List<ReadinessChecker>,
            eventConditions: List<EventFilter>,
            logger: Logger
        ) = FirebaseEventReporter(
            toolsInstanceProvider = toolsInstanceProvider,
            acceptancePolicy = FirebaseEventReporterAcceptancePolicy(
                requestChecker = FirebaseChecker(
                    logger = logger
                ),
                setupConditions = setupConditions,
                eventConditions = eventConditions
            ),
            firebaseEventRequestMapper = FirebaseEventRequestMapper()
        )

        /**
         * Its policy checks the AmplitudeChecker first, then every setup condition, then every
         * event filter, and stops at the first one that fails.
         */
        private fun createAmplitudeReporter(
            toolsInstanceProvider: Tools,
            setupConditions: List<ReadinessChecker>,
            eventConditions: List<EventFilter>,
            logger: Logger
        ) = AmplitudeEventReporter(
            toolsInstanceProvider = toolsInstanceProvider,
            acceptancePolicy = AmplitudeEventReporterAcceptancePolicy(
                amplitudeChecker = AmplitudeChecker(
                    logger = logger
                ),
                setupConditions = setupConditions,
                eventConditions = eventConditions
            )
        )

        /**
         * Same shape as the Amplitude reporter, but with a MixPanelChecker in the policy; unlike
         * Firebase, no request mapper is passed.
         */
        private fun createMixPanelReporter(
            toolsInstanceProvider: Tools,
            setupConditions: List<ReadinessChecker>,
            eventConditions: List<EventFilter>,
            logger: Logger
        ) = MixPanelEventReporter(
            toolsInstanceProvider = toolsInstanceProvider,
            acceptancePolicy = MixPanelEventReporterAcceptancePolicy(
                mixPanelChecker = MixPanelChecker(
                    logger = logger
                ),
                setupConditions = setupConditions,
                eventConditions = eventConditions
            )
        )

        /**
         * The debugger's acceptance depends only on loggerConfig, never on a Reporter's
         * conditions; it also receives the user data source and the logger.
         */
        private fun createDebuggerReporter(
            userDataSource: UserDataSource,
            logger: Logger,
            loggerConfig: LoggerConfig
        ) = DebuggerEventReporter(
            acceptancePolicy = DebuggerAcceptancePolicy(
                loggerConfig = loggerConfig
            ),
            userDataSource = userDataSource,
            logger = logger
        )

        private fun createSecondaryReporter(
            reporterData: Reporter.ReporterData.SecondaryReporterData
        ) = SecondaryEventReporter(
            reporterData
        )
    }
}

package net.elvalia.analyticslib.eventbox

/**
 * A reporter with its data, setup conditions and event conditions.
 */
class Reporter(
    val reporterData: ReporterData,
    val setupConditions: List<ReadinessChecker> = mutableListOf(),
    val eventConditions: List<EventFilter> = mutableListOf(),
) {
    /**
     * Data a reporter needs; values such as tokens or api keys
     * can be set after construction.
     */
    sealed class ReporterData {

        /**
         * Carries no values, for reporters that need no setup data.
         */
        class EmptyReporterData : ReporterData()
        class SecondaryReporterData(
            val config: SecondaryReporterConfig? = null,
        ) : ReporterData() {
            interface SecondaryReporterConfig
        }

        class MixPanelReporterData : ReporterData() {
            lateinit var token: String
        }

        class AmplitudeReporterData : ReporterData() {
            /**
             * Reading the token, including through toString, equals or hashCode, fails until it
             * has been set.
             */
            lateinit var token: String
            override fun toString(): String {
                return "Amplitude(token=$token)"
            }

            /**
             * Two instances are equal when their tokens match, so equality changes if the token is
             * set again.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AmplitudeReporterData) return false

                if (token != other.token) return false

                return true
            }

            override fun hashCode(): Int {
                return token.hashCode()
            }
        }
    }
}

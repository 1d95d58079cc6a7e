package analytics2

/** A lightweight Event object for the Analytics SDK */
data class AnalyticsEvent
/**
 * Lets Java callers use constructors that leave out the trailing optional arguments.
 */
@JvmOverloads
constructor(
    /** Required event type for the event. */
    var eventType: String,

    /** Optional event properties for the event. */
    var eventProperties: Map<String, Any?>? = null,

    /**
     * Optional user properties to set during this event. Map should include a key for each operation to be applied.
     */
    var userProperties: Map<String, Map<String, Any?>>? = null,
)

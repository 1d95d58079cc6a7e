package analytics2

/**
 * The constructor is private, so instances come only from getInstance, one per name.
 */
class AnalyticsClient private constructor() {
    val identityStore: IdentityStoreApi
    val eventStore: EventStoreApi

    init {
        identityStore = IdentityStore()
        eventStore = EventStore()
    }

    /** Companion object for constructing AnalyticsClient instances. */
    companion object InstanceFactory {
        private val instances = mutableMapOf<String, AnalyticsClient>()
        private val instanceLock = Any()

        /**
         * Get or create instance of AnalyticsClient with given [instanceName].
         *
         * @param instanceName The instance name for the AnalyticsClient instance.
         */
        fun getInstance(instanceName: String): AnalyticsClient =
            synchronized(instanceLock) {
                // The lock ensures concurrent first calls for the same name share one instance.
                instances.getOrPut(instanceName) { AnalyticsClient() }
            }
    }
}

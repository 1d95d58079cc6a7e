package net.elvalia.analyticslib.eventbox

import android.content.Context
import config.LoggerConfig
import kotlinx.coroutines.flow.Flow
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor
import net.elvalia.analyticslib.eventbox.internal.session.SessionInfo
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesProvider

interface EventSender {

    /**
     *
     * Configures local reporters.
     *
     */
    fun initialize()

    /**
     *
     * Send an [Event] to the target reporters.
     *
     */
    fun send(event: Event)

    fun sessionFlow(): Flow<SessionInfo>

    fun userIdFlow(): Flow<String>

    fun sessionId(): String

    suspend fun isFirstSession(): Boolean

    fun flush()

    fun sendProEvent(proEventRequest: ProEventRequest)

    fun setUserId(userID: String)

    fun setUserProperties(userProperties: Map<String, Any>)

    /**
     * Builder class for [EventSender]
     */
    class EventSenderBuilder
    internal constructor(context: Context) {

        /** list of [Reporter] */
        internal val reporters = mutableListOf<Reporter>()

        /** list of [EventInterceptor] */
        internal val interceptors = mutableListOf<EventInterceptor>()

        /** list of [UserPropertiesProvider] */
        internal val userProviders = mutableListOf<UserPropertiesProvider>()

        /** configuration of [SessionDataSource] [LoggerConfig] */
        internal var sessionConfig = LoggerConfig(isSessionEnabled = false)

        /** configuration of [EventDataSource] */
        internal var eventQueue = EnvironmentConfig(false)

        /** debug mode flag */
        internal var debugMode = false

        // Only the application context is kept, so the builder does not hold an activity or other
        // short-lived context.
        private val context = context.applicationContext

        /**
         * Adds [EventInterceptor] instance to global [interceptors] list
         */
        fun addInterceptor(interceptor: EventInterceptor): EventSenderBuilder {
            // Interceptors run in the order they are added, and later ones can overwrite keys set
            // by earlier ones.
            interceptors.add(interceptor)
            return this
        }

        /**
         * Adds [Reporter] instance to global [reporters] list
         */
        fun addReporter(reporter: Reporter): EventSenderBuilder {
            reporters.add(reporter)
            return this
        }

        /**
         * builds [EventSender] instance
         */
        fun build(): EventSender {
            // The builder's own mutable lists are passed as they are, so adding reporters or
            // interceptors after build() may still reach the sender.
            return EventSenderImpl(
                ctx = context,
                reporters = reporters,
                interceptors = interceptors,
                providers = userProviders,
                loggerConfig = sessionConfig,
                environmentConfig = eventQueue,
                debugMode = debugMode
            )
        }
    }

}

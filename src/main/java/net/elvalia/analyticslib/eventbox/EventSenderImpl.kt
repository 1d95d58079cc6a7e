/*
 * Builds the event pipeline in initialize, then runs setup once on an IO coroutine: the tools
 * start, the session count is awaited, and the stored user id and merged user properties are
 * handed to the tools. send, setUserId and setUserProperties only enqueue suspend blocks in an
 * unlimited channel. A single consumer coroutine waits for setup and then runs those blocks one
 * after another, and push token sync starts after setup beside it. flush enqueues a marker and
 * blocks its caller until that marker is reached.
 */
package net.elvalia.analyticslib.eventbox

import android.content.Context
import config.LoggerConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.elvalia.analyticslib.eventbox.internal.interceptor.DefaultEventBoxInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.EventInterceptor
import net.elvalia.analyticslib.eventbox.internal.interceptor.InterceptorExecutor
import net.elvalia.analyticslib.eventbox.internal.interceptor.plusInterceptor
import net.elvalia.analyticslib.eventbox.internal.logger.AndroidLogger
import net.elvalia.analyticslib.eventbox.internal.logger.Logger
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenConfig
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenProvider
import net.elvalia.analyticslib.eventbox.internal.push.PushTokenSyncer
import net.elvalia.analyticslib.eventbox.internal.reporter.EventReporterExecutor
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.session.SessionIdProvider
import net.elvalia.analyticslib.eventbox.internal.session.SessionInfo
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionExecutor
import net.elvalia.analyticslib.eventbox.internal.tools.Tools
import net.elvalia.analyticslib.eventbox.internal.user.DefaultUserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertiesProvider
import net.elvalia.analyticslib.eventbox.internal.user.UserPropertyProviderMerger
import net.elvalia.analyticslib.eventbox.internal.user.addProvider

/**
 * The [EventSender] that [EventSender.EventSenderBuilder] builds. [initialize] sets up the session and user data,
 * the tools and the reporters; every event then runs through the interceptors (the caller's, then the session
 * interceptor) and goes to each reporter whose acceptance policy takes it. Requests run off the calling thread, one
 * at a time in the order they were made.
 */
internal class EventSenderImpl(
    private val ctx: Context,
    private val reporters: List<Reporter>,
    private val interceptors: List<EventInterceptor>,
    private val providers: List<UserPropertiesProvider>,
    private val loggerConfig: LoggerConfig,
    private val environmentConfig: EnvironmentConfig,
    private val debugMode: Boolean
) : EventSender {

    /**
     * With a SupervisorJob a failing child, such as the push token sync, does not cancel the other
     * coroutines of this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val logger: Logger = AndroidLogger(TAG)
    private val tools = Tools()

    /** Sends and user updates, handled in order once setup is done. */
    private val requests = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    /**
     * These are set only in initialize; sessionFlow, userIdFlow and isFirstSession read them
     * directly and throw if initialize has not run.
     */
    private lateinit var sessionDataSource: SessionDataSource
    private lateinit var userDataSource: UserDataSource
    private lateinit var interceptorExecutor: InterceptorExecutor
    private lateinit var reporterExecutor: EventReporterExecutor
    private lateinit var toolActionExecutor: ToolActionExecutor
    /**
     * The request consumer and the push token sync both join this job, so neither starts before
     * setup completes.
     */
    private lateinit var setupJob: Job

    override fun initialize() {
        sessionDataSource = SessionDataSource(ctx, scope, null)
        userDataSource = UserDataSource.create(ctx, scope, null)
        interceptorExecutor = InterceptorExecutor(
            interceptors.plusInterceptor(DefaultEventBoxInterceptor(sessionDataSource))
        )
        reporterExecutor = EventReporterExecutor.create(tools, reporters, userDataSource, logger, loggerConfig)
        toolActionExecutor = ToolActionExecutor.create(tools, reporters)
        val userPropertyProviderMerger = UserPropertyProviderMerger(
            providers.addProvider(DefaultUserPropertiesProvider(userDataSource))
        )
        val pushTokenSyncer = PushTokenSyncer.create(
            context = ctx,
            userDataSource = userDataSource,
            pushTokenProvider = PushTokenProvider(userDataSource, null),
            pushTokenConfig = PushTokenConfig(enabled = true, intervalMillis = PUSH_TOKEN_INTERVAL_MILLIS),
            dispatcher = null
        )

        // Order matters here: tools.initialize runs before any ToolAction is executed, and the
        // user id reaches the tools before the user properties do.
        setupJob = scope.launch {
            tools.initialize(ctx, reporters)
            // The session of this launch is counted before any event reads the count.
            sessionDataSource.migrationState.first { it }
            toolActionExecutor.execute(ToolAction.SetUserIdAction(userDataSource.getUserID().first()))
            // The merged provider properties are saved first and then read back, so the tools get
            // the set the store holds.
            userDataSource.setUserProperties(userPropertyProviderMerger.merge())
            toolActionExecutor.execute(
                ToolAction.SetUserPropertiesAction(userDataSource.getUserProperties().first())
            )
        }
        // This loop is the channel's only reader, so requests run strictly one at a time in the
        // order they were enqueued; it ends only when the scope is cancelled.
        scope.launch {
            setupJob.join()
            for (request in requests) {
                // A failure is logged, so one bad event or reporter does not end the app.
                runCatching { request() }.onFailure { logger.error(it) { "EventBox could not complete a request." } }
            }
        }
        // Runs once per initialize and in parallel with the request loop, so a slow sync does not
        // delay events.
        scope.launch {
            setupJob.join()
            runCatching { pushTokenSyncer.sync() }
                .onFailure { logger.error(it) { "Push token sync failed." } }
        }
    }

    override fun send(event: Event) {
        launchAfterSetup {
            // Reporters get the event as the interceptors returned it, not the event the caller
            // passed in.
            reporterExecutor.report(interceptorExecutor.execute(event))
        }
    }

    /**
     * No value is emitted before the migration reports done; each later count is paired with the
     * current session id.
     */
    override fun sessionFlow(): Flow<SessionInfo> = flow {
        sessionDataSource.migrationState.first { it }
        emitAll(
            sessionDataSource.getSessionCount().map { count ->
                SessionInfo(sessionId = SessionIdProvider.getSessionId(), sessionCount = count)
            }
        )
    }

    override fun userIdFlow(): Flow<String> = userDataSource.getUserID()

    override fun sessionId(): String = SessionIdProvider.getSessionId()

    /**
     * Only the first emitted value is read, e.g. a count of 1 means this launch is the first
     * session and 2 means it is not.
     */
    override suspend fun isFirstSession(): Boolean = sessionFlow().first().sessionCount == 1L

    /**
     * Waits until every request made before this call has been handled.
     */
    override fun flush() {
        // Blocks the calling thread. Example: after send(a) and setUserId(b), flush returns only
        // once a and b have run, and also when either of them failed, because the loop catches
        // failures.
        runBlocking {
            val done = CompletableDeferred<Unit>()
            // The channel is unlimited, so this send enqueues at once and only await waits.
            requests.send { done.complete(Unit) }
            done.await()
        }
    }

    override fun sendProEvent(proEventRequest: ProEventRequest) {
        // Only the request's event is sent, through the same queue as send.
        send(proEventRequest.event)
    }

    override fun setUserId(userID: String) {
        launchAfterSetup {
            // The id is stored before the tools get it, so userIdFlow and the next start see it
            // even if a tool action fails.
            userDataSource.setUserID(userID)
            toolActionExecutor.execute(ToolAction.SetUserIdAction(userID))
        }
    }

    override fun setUserProperties(userProperties: Map<String, Any>) {
        launchAfterSetup {
            userDataSource.setUserProperties(userProperties)
            // The tools get the stored properties read back after the update, not only the map
            // passed in.
            toolActionExecutor.execute(
                ToolAction.SetUserPropertiesAction(userDataSource.getUserProperties().first())
            )
        }
    }

    private fun launchAfterSetup(block: suspend () -> Unit) {
        // trySend on an unlimited channel returns at once without waiting for setup; its result is
        // ignored.
        requests.trySend(block)
    }

    private companion object {
        const val TAG = "EventBox"

        /** An unchanged token for the same user is sent again after a day. */
        val PUSH_TOKEN_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}

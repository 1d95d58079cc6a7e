/*
 * Holds the collaborators needed for push-token work: app context, environment config, user data
 * source, push token provider and an enabled flag. It also owns a background coroutine scope and a
 * serializer that is created only when first used.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import android.content.Context
import database.Database
import pushtoken.DataSerializer
import pushtoken.FirebasePushTokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.elvalia.analyticslib.eventbox.EnvironmentConfig
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource

public class PushTokenRepository(
    private val appContext: Context,
    databaseDr: Database?,
    private val environmentConfig: EnvironmentConfig,
    private val userDataSource: UserDataSource,
    private val firebasePushTokenProvider: FirebasePushTokenProvider,
    private val enabled: Boolean
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope or its sibling
     * jobs, and Dispatchers.IO runs those coroutines on the pool meant for blocking I/O.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Built on first access and then reused; Kotlin's lazy delegate is synchronized by default.
     */
    private val dataSerializer by lazy {
        DataSerializer()
    }
}

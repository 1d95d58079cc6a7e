package net.elvalia.analyticslib.eventbox.internal.push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import net.elvalia.analyticslib.eventbox.internal.user.UserDataSource
import errorreporting.ErrorReporter

internal class PushTokenProvider(
    private val userDataSource: UserDataSource,
    private val errorReporter: ErrorReporter?
) {

    suspend fun getPushToken(): Flow<String> {
        // Any failure to get a token is swallowed; the flow of the last registered token is still
        // returned without registering anything.
        runCatching {
            retrievePushToken()
        }.getOrNull()
            ?.token
            ?.let { token ->
                userDataSource.registerPushToken(token)
            }

        return userDataSource.getPushToken()
    }

    suspend fun retrievePushToken(): Result {
        return suspendCancellableCoroutine { cont ->
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The empty callback passed as the cancellation handler means a late
                        // result after cancellation is dropped.
                        cont.resume(Result(task.result), {})
                    } else {
                        // A failed task resumes with a null token rather than throwing, so callers
                        // check token instead of catching.
                        cont.resume(Result(null), {})
                    }
                }
            } catch (e: Exception) {
                // A failure to request the token resumes with a null token, as a failed task does.
                errorReporter
                cont.resume(Result(null), {})
            }
            cont.invokeOnCancellation { }
        }
    }

    data class Result(
        val token: String?
    )
}

package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBoxListener

internal class UserDataSource(
    context: Context,
    scope: CoroutineScope,
    listener: EventBoxListener?,
    internal val userIDGenerator: UserIdGenerator,
) {
    private val dataStore: DataStore<Preferences> = context.dataStore

    internal var initialized = false
    private var cachedUserID: String? = null

    init {
        scope.launch {
            setupInitialUserID()
            // Set only after setup finishes; readers that see false may find no user ID stored
            // yet.
            initialized = true
        }
    }

    companion object {
        fun create(
            context: Context,
            scope: CoroutineScope,
            listener: EventBoxListener?,
        ) = UserDataSource(context = context, scope = scope, listener = listener, UserIdGenerator())
    }

    /**
     * Empty or missing IDs are filtered out, so collectors wait until setup has stored a non-empty
     * ID.
     */
    fun getUserID(): Flow<String> = dataStore.data
        .map { prefs -> prefs[userIdKey].orEmpty() }
        .filter { it.isNotEmpty() }

    /**
     * The push token last registered; empty until one is.
     */
    fun getPushToken(): Flow<String> = dataStore.data.map { prefs -> prefs[pushTokenKey].orEmpty() }

    suspend fun registerPushToken(token: String) {
        dataStore.edit { prefs -> prefs[pushTokenKey] = token }
    }

    suspend fun setUserID(userID: String) {
        dataStore.edit(UserDataSourceSetupInitialUserIDClosure5x1(userID))
    }

    fun getUserProperties(): Flow<UserPropertyData> =
        UserDataSourceGetUserPropertiesInlinedMapClosure(dataStore.data)

    suspend fun isUserIDMigrated(): Boolean {
        // An empty data flow counts as not migrated.
        return UserDataSourceIsUserIDMigratedInlinedMapClosure(dataStore.data).firstOrNull() ?: false
    }

    /**
     * This method is for setting or updating user properties.
     * It retrieves the current properties from the data store and then edits the data store
     * with the current properties and the new values.
     */
    suspend fun setUserProperties(properties: Map<String, Any?>) {
        val currentPropertyData = UserPropertyDataSerializer
            .deserialize(UserDataSourceSetUserPropertiesInlinedMapClosure(dataStore.data).firstOrNull())

        // With no stored properties, the merge starts from an empty map.
        val currentProperties = currentPropertyData
            .properties
            ?.toMutableMap() ?: mutableMapOf()

        dataStore.edit(
            UserDataSourceSetUserPropertiesClosure2(currentProperties, properties),
        )
    }

    /**
     * This method is for setting up the initial user ID in the data store.
     * If no user ID is stored, the data store is edited to provide one.
     * A cached user ID, if present and not empty, is written afterwards and then cleared.
     */
    internal suspend fun setupInitialUserID() {
        // Stays null, so the copy into the data store below is skipped.
        val temp: String? = null

        // Read before the migration branch so that a stored user ID is never overwritten by the
        // copied value.
        val hasStoredUserId = UserDataSourceSetupInitialUserIDInlinedMapClosure(dataStore.data).first()
        if (!temp.isNullOrEmpty()) {
            if (!isUserIDMigrated() && hasStoredUserId.isNullOrEmpty()) {
                dataStore.edit(UserDataSourceSetupInitialUserIDClosure2(temp))
                dataStore.edit(UserDataSourceSetupInitialUserIDClosure3())
            }
        }

        val hasStoredAnonymousId = UserDataSourceSetupInitialUserIDInlinedMapClosure2(dataStore.data).first()

        // Runs on every setup, but only writes when no anonymous ID is stored yet, so an existing
        // one survives restarts.
        if (hasStoredAnonymousId.isNullOrEmpty()) {
            dataStore.edit(UserDataSourceSetupInitialUserIDClosure4(this))
        }

        // The cached ID is applied after the anonymous ID exists, so it lands on a fully set-up
        // store.
        cachedUserID?.let {
            if (it.isNotEmpty()) {
                dataStore.edit(UserDataSourceSetupInitialUserIDClosure5x1(it))
            }
        }
        // Cleared even when it was empty, so a later setup never writes the same cached ID twice.
        cachedUserID = null
    }
}

package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * A single preferences file, "analytics_user", holds the user ID, the serialized properties and
 * the migration flag, and the push token last registered.
 */
internal val Context.dataStore by preferencesDataStore(name = "analytics_user")
internal val userIdKey = stringPreferencesKey("user_id")
internal val userPropertiesKey = stringPreferencesKey("user_properties")
internal val pushTokenKey = stringPreferencesKey("push_token")
/**
 * Boolean flag, stored apart from the ID itself, recording that the user ID was migrated.
 */
internal val isUserIdMigratedKey = booleanPreferencesKey("is_user_id_migrated")

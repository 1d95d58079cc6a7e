/*
 * Gives the push-token store and its three keys. The keys are built anew on each call, but keys
 * with equal names are equal, so every call reaches the same entries.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * One preferences file, "push_token", records the last token sent to Firestore, for which user and when.
 */
private val Context.pushTokenDataStore: DataStore<Preferences> by preferencesDataStore(name = "push_token")

/**
 * Returns the single store that the delegate creates for the "push_token" file, so every caller
 * shares one instance.
 */
internal fun Context.createPushTokenDataStore(): DataStore<Preferences> = pushTokenDataStore

internal fun latestTimeSentKey() = longPreferencesKey("latest_time_sent")

internal fun latestTokenSentKey() = stringPreferencesKey("latest_token_sent")

internal fun latestUserIDSentKey() = stringPreferencesKey("latest_user_id_sent")

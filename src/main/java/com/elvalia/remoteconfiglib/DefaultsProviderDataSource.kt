package com.elvalia.remoteconfiglib

import android.content.Context

/**
 * Supplies the in-app defaults that the builder collected, as the map Firebase takes.
 */
internal class DefaultsProviderDataSource(
    context: Context,
    private val defaults: DefaultsStore,
    errorCallback: ErrorCallback?
) {

    /**
     * A copy, so later changes to the store don't reach the returned map.
     */
    fun loadDefaults(): Map<String, Any> = HashMap(defaults.values)
}

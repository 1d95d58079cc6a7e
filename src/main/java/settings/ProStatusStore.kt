/*
 * Exposes the stored pro flag as a StateFlow and keeps the flow in step with successful writes.
 * Storage goes through PreferenceStore on the application context. Failures go to the optional
 * errorHandler instead of being thrown, and reads fall back to false.
 */
package settings

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProStatusStore(
    context: Context
) {

    private val preferences = PreferenceStore(
        appContext = context.applicationContext,
        preferencesName = "common_preferences"
    )

    /**
     * Optional error handler for any preferences failures.
     */
    var errorHandler: ErrorListener? = null

    /**
     * Seeded from storage at construction, while errorHandler is still null, so a failure during
     * this first read falls back to false without being reported.
     */
    private val proFlow = MutableStateFlow(readProFlag())
    fun getProFlow(): StateFlow<Boolean> = proFlow

    fun readProFlag(): Boolean {
        return try {
            preferences.readProFlag()
        } catch (exception: Exception) {
            reportError(exception)
            false
        }
    }

    fun setPro(isPro: Boolean) {
        try {
            preferences.writeProFlag(isPro)
            // The flow updates only after the write call returns, so a write that throws leaves
            // the flow's value unchanged.
            proFlow.value = isPro
        } catch (exception: Exception) {
            reportError(exception)
        }
    }

    fun reportError(exception: Exception) {
        errorHandler?.onError(exception)
    }
}

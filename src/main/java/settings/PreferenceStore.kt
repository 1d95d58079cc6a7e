/*
 * Reads and writes one boolean pro flag in a private SharedPreferences file named by the caller,
 * defaulting to false when the flag is unset.
 */
package settings

import android.content.Context

class PreferenceStore(appContext: Context, preferencesName: String) {

    private val sharedPreferences =
        appContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    @Synchronized
    fun readProFlag(): Boolean {
        return sharedPreferences.getBoolean(KEY_PRO_FLAG, false)
    }

    /**
     * apply updates the in-memory value at once and writes to disk in the background, so reads
     * through this store see the new value immediately.
     */
    @Synchronized
    fun writeProFlag(isPro: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_PRO_FLAG, isPro).apply()
    }

    companion object {
        private const val KEY_PRO_FLAG = "KEY_APP_PRO_DATA_NO_ENCRYPT"
    }
}

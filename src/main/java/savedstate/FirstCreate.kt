package savedstate

import android.os.Bundle

/**
 * Runs [block] only on the first creation, not when the state is restored.
 */
inline fun onFirstCreate(savedInstanceState: Bundle?, block: () -> Unit) {
    // A restored screen passes a non-null bundle, so block is skipped there.
    if (savedInstanceState == null) block()
}

package savedstate

import android.os.Bundle

/**
 * Runs the block only on a first creation (no saved state), so a recreated screen does not repeat it.
 */
fun Bundle?.ConsumeOnceIfNull(block: () -> Unit) {
    // The receiver is the saved-state bundle; null means nothing was saved.
    if (this == null) block()
}
